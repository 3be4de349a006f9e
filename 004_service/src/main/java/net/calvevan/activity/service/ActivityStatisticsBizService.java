package net.calvevan.activity.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvevan.reading.param.StudyRecordSearchParam;
import com.calvevan.reading.param.TestRecordListParam;
import com.calvevan.reading.service.IStudyRecordBaseService;
import com.calvevan.reading.service.ITestRecordBizService;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.service.IReciteRecordBaseService;
import com.we.biz.user.dto.UserInfoDto;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.service.UserCacheService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import net.calvevan.activity.constant.ActivityConstant;
import net.calvevan.activity.dao.ThemeOpusClassifyBaseDao;
import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivityHeaderBeatDto;
import net.calvevan.activity.dto.ActivityStatisticsHeaderDto;
import net.calvevan.activity.dto.ActivityStatisticsMiddleDto;
import net.calvevan.activity.entity.ActivityStatisticsEntity;
import net.calvevan.activity.entity.ThemeOpusClassifyEntity;
import net.calvevan.activity.enums.StateEnum;
import net.calvevan.activity.params.ActivityStatisticsBizParam;
import net.calvevan.activity.params.ActivityStatisticsPageParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Builds per-activity statistics reports. Each activity's column header is stored as a JSON list
 * of codes and sort positions, with defaults from ActivityConstant's code-to-position and
 * code-to-name maps. heartBeat starts a background run that merges check-in days, test scores,
 * best recitation, school data and medal counts into one row per user, saves the rows in batches
 * of 300 and sets the run's state record to SUCCESS or FAIL. Paging and download read those saved
 * rows, and download orders columns by the header.
 */
@Service(value = "activityStatisticsBizService")
public class ActivityStatisticsBizService implements IActivityStatisticsBizService {
    private static final Logger log = LoggerFactory.getLogger(ActivityStatisticsBizService.class);
    @Autowired
    private UserCacheService userCacheService;

    @Autowired
    private ActivityBaseService activityBaseService;

    @Autowired
    private ITestRecordBizService testRecordBizService;

    @Autowired
    private IStudyRecordBaseService studyRecordBaseService;

    @Autowired
    private ThemeOpusClassifyBaseDao themeOpusClassifyBaseDao;


    @Autowired
    private ActivityHeaderBeatBaseService activityHeaderBeatBaseService;

    @Autowired
    private ActivityStatisticsBaseService activityStatisticsBaseService;

    @Autowired
    private ActivityStatisticsMiddleBaseService activityStatisticsMiddleBaseService;

    @Autowired
    private IReciteRecordBaseService reciteRecordBaseService;

    /**
     * 获取活动统计表头基础数据
     *
     * @param activityId 活动id
     * @return list
     */
    @Override
    public List<ActivityStatisticsHeaderDto> getStatisticsHeaderInfo(long activityId) {
        // Starts with one entry per default column, then adjusts visibility from the saved header.
        List<ActivityStatisticsHeaderDto> activityStatisticsHeaderDtoList = new ArrayList<>();
        String headerStr = activityStatisticsBaseService.getStatisticsHeaderInfo(activityId);
        Map<String, Integer> headerMap = ActivityConstant.statisticsHeaderMap;
        Map<String, String> headerNameMap = ActivityConstant.statisticsHeaderNameMap;
        headerMap.keySet().stream().forEach(key -> {
            ActivityStatisticsHeaderDto activityStatisticsHeaderDto = new ActivityStatisticsHeaderDto();
            activityStatisticsHeaderDto.setCode(String.valueOf(key));
            // Default visibility follows the position parity: position 3 gives state 0 (hidden)
            // and position 4 gives state 1 (shown).
            activityStatisticsHeaderDto.setState(headerMap.get(key) % 2 == 1 ? 0 : 1);
            activityStatisticsHeaderDto.setStore(headerMap.get(key));
            activityStatisticsHeaderDto.setValue(headerNameMap.get(key));
            activityStatisticsHeaderDtoList.add(activityStatisticsHeaderDto);
        });

        // With a saved header, a column is shown only if its code appears in the saved list,
        // whatever its default.
        if (!Util.isEmpty(headerStr)) {
            JSONArray jsonArray = JSON.parseArray(headerStr);
            List<ActivityStatisticsHeaderDto> headerDtoList = JSONObject.parseArray(jsonArray.toJSONString(), ActivityStatisticsHeaderDto.class);
            activityStatisticsHeaderDtoList.stream().forEach(dto -> {
                // A one-element array lets the lambda raise the match count, since captured locals
                // must be effectively final.
                int i[] = {0};
                headerDtoList.stream().forEach(header -> {
                    if (dto.getCode().equals(header.getCode())) i[0]++;
                });

                if (i[0] > 0) {
                    dto.setState(1);
                } else {
                    dto.setState(0);
                }

            });
        }

        // Sorted by ascending store position.
        return activityStatisticsHeaderDtoList.stream().sorted(Comparator.comparing(ActivityStatisticsHeaderDto::getStore)).collect(Collectors.toList());
    }

    /**
     * Returns the columns as maps with code, store and value. When no header is saved yet, the
     * even-position defaults are created and saved first.
     */
    @Override
    public List<Map> getStatisticsHeader(long activityId) {
        List<Map> headerList = new ArrayList<>();
        String headerStr = activityStatisticsBaseService.getStatisticsHeaderInfo(activityId);
        Map<String, String> headerNameMap = ActivityConstant.statisticsHeaderNameMap;
        // On first use only the even-position defaults are kept and persisted. Later calls find
        // the saved JSON and take the other branch.
        if (StringUtils.isEmpty(headerStr)) {
            Map<String, Integer> headerMap = ActivityConstant.statisticsHeaderMap;
            headerMap.keySet().stream().forEach(key -> {
                if (headerMap.get(key) % 2 == 0) {
                    Map<String, Object> header = new HashMap<>();
                    header.put("code", key);
                    header.put("state", 1);
                    header.put("store", headerMap.get(key));
                    header.put("value", headerNameMap.get(key));
                    headerList.add(header);
                }
            });

            //存入数据库
            ActivityStatisticsEntity entity = new ActivityStatisticsEntity();
            entity.setActivityId(activityId);
            entity.setHeader(JSON.toJSONString(headerList));

            activityStatisticsBaseService.add(entity);
        } else {
            // Saved entries keep their stored code and position. The display name is looked up
            // again from the name map, and no state key is added.
            JSONArray jsonArray = JSON.parseArray(headerStr);
            List<ActivityStatisticsHeaderDto> activityStatisticsHeaderDtoList = JSONObject.parseArray(jsonArray.toJSONString(), ActivityStatisticsHeaderDto.class);
            activityStatisticsHeaderDtoList.stream().forEach(
                    activityStatisticsHeaderDto -> {
                        Map<String, Object> header = new HashMap<>();
                        header.put("code", activityStatisticsHeaderDto.getCode());
                        header.put("store", activityStatisticsHeaderDto.getStore());
                        header.put("value", headerNameMap.get(activityStatisticsHeaderDto.getCode()));
                        headerList.add(header);
                    }
            );
        }
        // The store values are cast to Integer and compared, so the list ends ordered by position.
        Collections.sort(headerList, (o1, o2) -> {
            Integer store1 = (Integer) o1.get("store");
            Integer store2 = (Integer) o2.get("store");
            return store1.compareTo(store2);
        });
        return headerList;
    }

    @Override
    public boolean updateStatisticsHeader(ActivityStatisticsBizParam activityStatisticsBizParam) {
        // The full header list is serialized and replaces the saved JSON for the activity.
        return activityStatisticsBaseService.updateStatisticsHeader(activityStatisticsBizParam.getActivityId(), JSON.toJSONString(activityStatisticsBizParam.getHeaderList()));
    }

    @Override
    public Page<ActivityStatisticsMiddleDto> getStatisticsInfo(ActivityStatisticsPageParam pageParam, Page page) {

        // The page object carries the paging input and is returned holding the fetched rows.
        List<ActivityStatisticsMiddleDto> dtoPage = activityStatisticsMiddleBaseService.getStatisticsInfoByParam(pageParam, page);
        return page.setList(dtoPage);
    }

    @Override
    public Map<String, Object> downloadStatisticsInfo(long activityId) {

        try {
            ActivityDto activityDto = activityBaseService.get(activityId);
            List<Map<String, Object>> statisticsInfoByParam = activityStatisticsMiddleBaseService.getStatisticsInfoByActivityId(activityId);
            List<ActivityStatisticsHeaderDto> headerList = getHeaderByActivityId(activityId);

            List<String> columnKey = new ArrayList<>();
            // Column codes follow the sorted header order, which fixes both the title row and the
            // cell order.
            for (int i = 0; i < headerList.size(); i++) columnKey.add(headerList.get(i).getCode());


            String[] headerColumns = new String[columnKey.size()];
            Map<String, String> statisticsHeaderNameMap = ActivityConstant.statisticsHeaderNameMap;
            for (int i = 0; i < columnKey.size(); i++) {
                // A code missing from the name map gives a null title.
                headerColumns[i] = statisticsHeaderNameMap.get(columnKey.get(i));
            }
            //按表头列顺序将统计数据转为行列表
            List<List<Object>> content = transformationEntityToList(statisticsInfoByParam, columnKey);
            // The result holds the rows under "content", the activity title under "activityName"
            // and the column titles under "headerColumns".
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("content", content);
            resultMap.put("activityName", activityDto.getTitle());
            resultMap.put("headerColumns", headerColumns);
            return resultMap;
        } catch (Exception e) {
            // Any failure, such as a missing activity, gives a null result instead of a map.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized so that concurrent calls on this bean read and set the state one at a time
     * before a run is started.
     */
    @Override
    public synchronized int heartBeat(long activityId) {

        int state = activityHeaderBeatBaseService.getBeatStateByActivityId(activityId);
        // Only INIT and FAIL start a run. Any other state is returned unchanged.
        if (state == StateEnum.INIT.getState() || state == StateEnum.FAIL.getState()) {
            ActivityHeaderBeatDto entity = new ActivityHeaderBeatDto();
            entity.setActivityId(activityId);
            entity.setState(StateEnum.LOAD.getState());
            // From INIT a new LOAD record is added, while from FAIL the existing record is
            // switched back to LOAD with a fresh update time.
            if (state != StateEnum.FAIL.getState()) {
                activityHeaderBeatBaseService.add(entity);
            } else {
                entity.setUpdateTime(new Date());
                activityHeaderBeatBaseService.updateByActivityId(entity);
            }

            // The computation runs on its own thread and the caller gets LOAD at once. Calls that
            // read LOAD return it without starting another run, until batchStatisticsInfo writes
            // SUCCESS or FAIL.
            new Thread(() -> batchStatisticsInfo(activityId)).start();

            return StateEnum.LOAD.getState();
        } else {
            return state;
        }
    }

    //排序返回值
    private List<ActivityStatisticsHeaderDto> getHeaderByActivityId(long activityId) {
        String headerInfo = activityStatisticsBaseService.getStatisticsHeaderInfo(activityId);
        if (StringUtils.isEmpty(headerInfo)) {
            // 未保存表头：用 getStatisticsHeader 建立并保存的默认表头
            headerInfo = JSON.toJSONString(getStatisticsHeader(activityId));
        }
        JSONArray jsonArray = JSON.parseArray(headerInfo);
        List<ActivityStatisticsHeaderDto> activityStatisticsHeaderDtoList = JSONObject.parseArray(jsonArray.toJSONString(), ActivityStatisticsHeaderDto.class);

        //获取store
        log.info("活动统计表头详情  activityId：{}，headerInfo：{}", activityId, headerInfo);
        // Positions are overwritten from the current default map, so the order follows the
        // defaults and not the saved store. Codes unknown to the map keep their saved position.
        Map<String, Integer> headerMap = ActivityConstant.statisticsHeaderMap;
        activityStatisticsHeaderDtoList.stream().forEach(dto -> {
            headerMap.keySet().stream().forEach(key -> {
                if (dto.getCode().equals(key)) {
                    dto.setStore(headerMap.get(key));
                }
            });
        });

        // Sorted by the refreshed positions to match the column order used for download.
        return activityStatisticsHeaderDtoList.stream().sorted(Comparator.comparing(ActivityStatisticsHeaderDto::getStore)).collect(Collectors.toList());
    }

    private void batchStatisticsInfo(long activityId) {
        // Collects one finished row per user, and only users whose profile lookup succeeds are
        // included.
        List<ActivityStatisticsMiddleDto> statisticsMiddleDtoList = new ArrayList<>();
        try {
            // The base rows are maps that may carry userId, ftype and fscore. The steps below add
            // keys to them or append new maps.
            List<Map> statisticsInfo = activityStatisticsBaseService.getStatisticsInfo(activityId);

            //查询总打卡天数
            StudyRecordSearchParam studyRecordSearchParam = new StudyRecordSearchParam();
            studyRecordSearchParam.setActivityId(activityId);
            // Each entry pairs a userId with num, the user's check-in day count.
            List<Map> userDayList = studyRecordBaseService.getUserDays(studyRecordSearchParam);
            //for（用户，打卡时间）
            log.info("userTestList  info :{}", userDayList.toString());
            if (!Util.isEmpty(userDayList)) {
                userDayList.stream().forEach(userMap -> {
                    //在原始数据中查找该用户的数据，有就更新，否则就放入到表中
                    int found[] = {0};
                    if (!Util.isEmpty(statisticsInfo)) {
                        statisticsInfo.stream().forEach(map1 -> {
                            // Rows without a userId cannot be matched and are passed over.
                            if (Util.isEmpty(map1.get("userId"))) {
                                return;
                            }
                            // Matching uses equals on the raw values, so both ids must have the
                            // same boxed type to match.
                            if (map1.get("userId").equals(userMap.get("userId"))) {
                                map1.put("recordNum", userMap.get("num"));
                                found[0] = 1;
                            }
                        });
                    }
                    //没查询到，表里还没有该用户的信息，就添加
                    if (found[0] == 0 || Util.isEmpty(statisticsInfo)) {
                        Map map = new HashMap();
                        map.put("userId", userMap.get("userId"));
                        map.put("recordNum", userMap.get("num"));
                        statisticsInfo.add(map);
                    }
                });

            }
            log.info("二维度：{}", statisticsInfo.toString());
            //查询测评记录的用户基本信息（测评分和各个分类）
            TestRecordListParam param = new TestRecordListParam();
            param.setActivityId(activityId);
            // Each element maps a user id to a map of results keyed by integer category.
            List<Map<Long, Map>> userTestList = testRecordBizService.getUserTestInfo(param);
            //for（用户，测评分）
            log.info("userTestList  info :{}", userTestList.toString());
            if (!Util.isEmpty(userTestList)) {
                userTestList.stream().forEach(testMap -> {
                    testMap.keySet().stream().forEach(key -> {
                        //在原始数据中查找该用户的数据，有就更新，否则就放入到表中
                        int found[] = {0};
                        if (!Util.isEmpty(statisticsInfo)) {
                            statisticsInfo.stream().forEach(map1 -> {
                                if (Util.isEmpty(map1.get("userId"))) {
                                    return;
                                }
                                // Both sides are compared as strings, so a Long 42 and a key of 42
                                // both give "42" and match.
                                if (map1.get("userId").toString().equals(String.valueOf(key))) {
                                    Map readMap1 = testMap.get(key);
                                    // Category keys map to fields as follows: 6 is the test score,
                                    // 1 extract, 2 induce, 3 appreciate, 4 infer and 5 innovate.
                                    // The same mapping is used below for new rows.
                                    map1.put("testRecord", readMap1.get(6));
                                    map1.put("induce", readMap1.get(2));
                                    map1.put("infer", readMap1.get(4));
                                    map1.put("extract", readMap1.get(1));
                                    map1.put("appreciate", readMap1.get(3));
                                    map1.put("innovate", readMap1.get(5));
                                    found[0] = 1;
                                }
                            });
                        }
                        //没查询到，表里还没有该用户的信息，就添加
                        if (found[0] == 0 || Util.isEmpty(statisticsInfo)) {
                            //没查询到，就添加
                            Map map = new HashMap();
                            map.put("userId", key);
                            Map readMap = testMap.get(key);
                            map.put("testRecord", readMap.get(6));
                            map.put("induce", readMap.get(2));
                            map.put("infer", readMap.get(4));
                            map.put("extract", readMap.get(1));
                            map.put("appreciate", readMap.get(3));
                            map.put("innovate", readMap.get(5));
                            statisticsInfo.add(map);
                        }
                    });
                });
            }

            log.info("一维度：{}", statisticsInfo.toString());
            // Turns each merged row into a stored DTO. Missing numbers default to 0.
            statisticsInfo.stream().forEach(map -> {
                ActivityStatisticsMiddleDto activityStatisticsMiddleDto = new ActivityStatisticsMiddleDto();

                // A missing ftype becomes 0. If no classify entity is found for the key, the type
                // name is empty.
                Long ftype = Objects.isNull(map.get("ftype")) ? 0 : Long.valueOf(String.valueOf(map.get("ftype")));

                ThemeOpusClassifyEntity opusClassifyDto = themeOpusClassifyBaseDao.selectByPrimaryKey(ftype);
                activityStatisticsMiddleDto.setType(Objects.isNull(opusClassifyDto) ? "" : opusClassifyDto.getName());
                //活动分
                activityStatisticsMiddleDto.setFscore(Objects.isNull(map.get("fscore")) ? 0 : (int) map.get("fscore"));
                //打卡总天数
                activityStatisticsMiddleDto.setRecordNum(Objects.isNull(map.get("recordNum")) ? 0 : Long.valueOf(String.valueOf(map.get("recordNum"))).intValue());
                log.info("打卡时间：recordNum={}", activityStatisticsMiddleDto.getRecordNum());

                //测评分
                activityStatisticsMiddleDto.setTestRecord(Util.isEmpty(map.get("testRecord")) ? 0 : (int) map.get("testRecord"));
                activityStatisticsMiddleDto.setInduce(Util.isEmpty(map.get("induce")) ? 0 : (int) map.get("induce"));
                activityStatisticsMiddleDto.setInfer(Util.isEmpty(map.get("infer")) ? 0 : (int) map.get("infer"));
                activityStatisticsMiddleDto.setExtract(Util.isEmpty(map.get("extract")) ? 0 : (int) map.get("extract"));
                activityStatisticsMiddleDto.setAppreciate(Util.isEmpty(map.get("appreciate")) ? 0 : (int) map.get("appreciate"));
                activityStatisticsMiddleDto.setInnovate(Util.isEmpty(map.get("innovate")) ? 0 : (int) map.get("innovate"));
                //朗读最高得分及题目
                List<ReciteRecordDto> reciteRecordDtos = reciteRecordBaseService.getReciteInfo(Long.parseLong(map.get("userId").toString()), activityId);
                if (!Util.isEmpty(reciteRecordDtos)) {
                    // The list was checked as non-empty, so max always yields a value and get()
                    // succeeds.
                    Optional<ReciteRecordDto> maxRecite = reciteRecordDtos.stream().max(Comparator.comparingInt(ReciteRecordDto::getScore));
                    activityStatisticsMiddleDto.setReadTitle(maxRecite.get().getTitle());
                    activityStatisticsMiddleDto.setReadScore(maxRecite.get().getScore());
                } else {
                    // "无" is stored as the title when the user has no recitation.
                    activityStatisticsMiddleDto.setReadTitle("无");
                    activityStatisticsMiddleDto.setReadScore(0);
                }


                // Any exception here, such as an unknown user, missing school data or an empty
                // class list, skips the user. Returning from the lambda moves on to the next row.
                try {
                    UserInfoDto userInfo = userCacheService.getUserInfo(Long.parseLong(map.get("userId").toString()));
                    activityStatisticsMiddleDto.setActivityId(activityId);
                    activityStatisticsMiddleDto.setProvince(userInfo.getSchoolInfo().getProvinceName());
                    activityStatisticsMiddleDto.setCity(userInfo.getSchoolInfo().getCityName());
                    activityStatisticsMiddleDto.setArea(userInfo.getSchoolInfo().getAreaName());
                    activityStatisticsMiddleDto.setSchool(userInfo.getSchoolInfo().getName());
                    // Only the first class in the user's list is recorded.
                    activityStatisticsMiddleDto.setGrades(userInfo.getClassDtoList().get(0).getName());
                    activityStatisticsMiddleDto.setName(userInfo.getName());
                    activityStatisticsMiddleDto.setFullName(userInfo.getFullName());
                } catch (Exception e) {
                    log.info("userCacheService.getUserInfo  无此用户 userId：{}", map.get("userId"));
                    return;
                }

                //勋章数
                int medalNum = activityStatisticsBaseService.getStatisticsMedalInfo(Long.parseLong(map.get("userId").toString()), activityId, 0);
                activityStatisticsMiddleDto.setMedalNum(medalNum);
                //获得奋斗数
                int struggleNum = activityStatisticsBaseService.getStatisticsMedalInfo(Long.parseLong(map.get("userId").toString()), activityId, 1);
                activityStatisticsMiddleDto.setStruggleNum(struggleNum);
                //智慧数
                int wisdomNum = activityStatisticsBaseService.getStatisticsMedalInfo(Long.parseLong(map.get("userId").toString()), activityId, 2);
                activityStatisticsMiddleDto.setWisdomNum(wisdomNum);
                //阅读数
                int readNum = activityStatisticsBaseService.getStatisticsMedalInfo(Long.parseLong(map.get("userId").toString()), activityId, 3);
                activityStatisticsMiddleDto.setReadNum(readNum);


                statisticsMiddleDtoList.add(activityStatisticsMiddleDto);

            });
            if (!statisticsMiddleDtoList.isEmpty()) {
                int total = statisticsMiddleDtoList.size();
                // The batch count is total divided by 300, rounded up. For 650 rows this gives 2 +
                // 1 = 3 batches: 0–300, 300–600 and 600–650.
                int num = total / 300 + ((total % 300 > 0) ? 1 : 0);
                for (int i = 0; i < num; i++) {
                    activityStatisticsMiddleBaseService
                            .batchAdd(statisticsMiddleDtoList.subList(
                                    i * 300,
                                    ((i + 1) * 300 > total) ? total : (i + 1) * 300));
                }
            }

            // Marking SUCCESS lets heartBeat return the finished state without starting another
            // run.
            ActivityHeaderBeatDto entity = new ActivityHeaderBeatDto();
            entity.setActivityId(activityId);
            entity.setState(StateEnum.SUCCESS.getState());
            entity.setUpdateTime(new Date());

            int ret = activityHeaderBeatBaseService.updateByActivityId(entity);
            log.info("活动统计状态记录添加 activityId：{},stateId:{}", activityId, ret);

        } catch (Exception e) {
            e.printStackTrace();

            // A failure records FAIL with a new time, which lets the next heartBeat start the
            // computation again.
            ActivityHeaderBeatDto entity = new ActivityHeaderBeatDto();

            entity.setActivityId(activityId);
            entity.setUpdateTime(new Date());
            entity.setState(StateEnum.FAIL.getState());

            activityHeaderBeatBaseService.updateByActivityId(entity);
            log.error("活动统计记录运行失败 activityId:{},message:{}", activityId, e);
        }

    }

    /**
     * Each row map becomes a list of values in column order. A key missing from the row gives
     * null, so columns [name, school] with a row holding only name A give [A, null].
     */
    private List<List<Object>> transformationEntityToList(List<Map<String, Object>> statisticsInfoByParam, List<String> columnKey) {
        List<List<Object>> mapList = new ArrayList<>();
        statisticsInfoByParam.stream().forEach(
                param -> {
                    List<Object> objectList = new ArrayList<>();
                    for (int i = 0; i < columnKey.size(); i++) {
                        objectList.add(param.get(columnKey.get(i)));
                    }
                    mapList.add(objectList);
                }
        );

        return mapList;
    }


}
