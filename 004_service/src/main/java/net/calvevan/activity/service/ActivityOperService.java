/*
 * Builds the "latest activity" feed for an activity: recent opus add, comment, appraise and
 * recommend records from users inside the activity's scope, turned into display rows. The public
 * query first serves a Redis cache keyed by activity id and list size, and only on a miss builds
 * the list through the scope service, the area service and the operation record service. The miss
 * path then caches the result with the business expiry. The scope lookup decides which filter the
 * record search uses.
 */
package net.calvevan.activity.service;

import com.calvevan.data.dto.OperRecordDto;
import com.calvevan.data.param.OperRecordSearchParam;
import com.calvevan.data.service.IOperRecordBaseService;
import com.we.base.area.dto.AreaDto;
import com.we.base.area.service.IAreaBaseService;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.common.enums.ScopeTypeEnum;
import com.we.base.common.enums.record.OperTypeEnum;
import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.redis.IRedisDao;
import com.we.core.redis.util.RedisDaoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.activity.constant.OpusCacheConstant;
import net.calvevan.activity.dto.ActivityActiveResult;
import net.calvevan.activity.dto.ActivityScopeDto;
import net.calvevan.activity.service.aop.dto.ActivityOtherInfoDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityOperService implements IActivityOperService{

    /**
     * Page size used when the caller passes no number, for example a null number yields 30 rows at
     * most.
     */
    public static final int DEFAULT_LIST_NUMBER = 30;

    @Autowired
    IAreaBaseService areaBaseService;
    @Autowired
    IOperRecordBaseService operRecordBaseService;
    @Autowired
    IActivityScopeBaseService activityScopeBaseService;
    @Autowired
    IRedisDao redisDao;

    @Override
    public List<ActivityActiveResult> queryLastActive(Long activityId, Integer number) {
        if (Util.isEmpty(activityId)) {
            throw ExceptionUtil.bEx("活动id不能为空");
        }
        // The default is applied before the cache key is built, so a null number and an explicit
        // 30 share one cache entry.
        number = Util.isEmpty(number) ? DEFAULT_LIST_NUMBER : number;
        // 首先使用缓存
        String cacheKey = OpusCacheConstant.getCacheKey4LastActive(activityId, number);
        // Whatever was cached is returned as is, including an empty list, until the key expires.
        if (redisDao.exists(cacheKey)) {
            return RedisDaoUtil.getObjectListValue(redisDao, cacheKey, ActivityActiveResult.class);
        }
        // 重新获取数据
        List<ActivityActiveResult> result = queryLastActiveFromDubboService(activityId, number);
        // 设置新的缓存
        RedisDaoUtil.setKeyValue(redisDao, cacheKey,
                JsonUtil.toJson(result),
                OpusCacheConstant.getBusinessApproxExpireSeconds());
        return result;
    }

    /**
     * Only the first page is requested, so the page size is the maximum length of the feed.
     */
    public List<ActivityActiveResult> queryLastActiveFromDubboService(Long activityId, Integer number) {
        List<ActivityScopeDto> scopeDtoList = activityScopeBaseService.findByActivityId(activityId);
        if (Util.isEmpty(scopeDtoList)) {
            // An activity with no scope rows gets the shared immutable empty list and no record
            // search is made.
            return Collections.EMPTY_LIST;
        }
        OperRecordSearchParam param = createOperRecordSearchParam(scopeDtoList);
        Page page = new Page();
        page.setCurrentPage(1);
        page.setPageSize(Util.isEmpty(number) ? DEFAULT_LIST_NUMBER : number);
        Page<OperRecordDto> recordDtoPage = operRecordBaseService.listByParams(param, page);
        List<ActivityActiveResult> result = new ArrayList<>();
        if (Util.isEmpty(recordDtoPage) || Util.isEmpty(recordDtoPage.getList())) {
            return result;
        }
        ActivityActiveResult res = null;
        ActivityOtherInfoDto infoDto = null;
        for (OperRecordDto recordDto : recordDtoPage.getList()) {
            res = new ActivityActiveResult();
            res.setUserAvatar(recordDto.getAvatar());
            res.setUserFullName(recordDto.getFullName());
            res.setUserSchoolName(recordDto.getSchoolName());
            res.setUserClassName(recordDto.getClassName());
            res.setCreateTime(recordDto.getCreateTime());
            // The operation text comes from the record's otherInfo JSON; when it parses to nothing
            // the description is an empty string.
            infoDto = JsonUtil.fromJson(recordDto.getOtherInfo(), ActivityOtherInfoDto.class);
            res.setActiveDesc(Util.isEmpty(infoDto) ? "" : infoDto.getOperInfo());
            // Student role ids map to "同学", parent role ids to "家长", and every other role id falls
            // back to "老师".
            res.setRoleDesc(recordDto.getRoleId() == RoleTypeEnum.STUDENT.intKey() ? "同学" : (recordDto.getRoleId() == RoleTypeEnum.PARENT.intKey() ? "家长" : "老师"));
            result.add(res);
        }
        return result;
    }

    /**
     * Only the first scope row is read, so an activity with several scopes is filtered by that one
     * alone.
     */
    private OperRecordSearchParam createOperRecordSearchParam(List<ActivityScopeDto> scopeDtoList) {
        OperRecordSearchParam param = new OperRecordSearchParam();
        ActivityScopeDto scopeDto = scopeDtoList.get(0);
        ScopeTypeEnum scopeTypeEnum = EnumUtil.get(ScopeTypeEnum.class, (int) scopeDto.getScopeTypeId());
        // A province expands to every district of every city in it, a city to its districts, and
        // an area is used as a single district code. Schools and classes filter by numeric id
        // instead.
        switch (scopeTypeEnum) {
            case PROVINCE:
                List<AreaDto> cityList = areaBaseService.list4City(scopeDto.getScopeId());
                List<String> districtCodes = new ArrayList<>();
                // A province with no cities, or cities with no districts, leaves the district list
                // empty but still sets it.
                if (!Util.isEmpty(cityList)) {
                    cityList.stream().forEach(p -> {
                        List<AreaDto> areaList = areaBaseService.list4District(p.getCode());
                        if (!Util.isEmpty(areaList)) {
                            districtCodes.addAll(areaList.stream().map(AreaDto::getCode).collect(Collectors.toList()));
                        }
                    });
                }
                param.setDistrictCodes(districtCodes);
                break;

            case CITY:
                List<AreaDto> areaList = areaBaseService.list4District(scopeDto.getScopeId());
                param.setDistrictCodes(areaList.stream().map(AreaDto::getCode).collect(Collectors.toList()));
                break;

            case AREA:
                param.setDistrictCode(scopeDto.getScopeId());
                break;

            case SCHOOL:
                // School and class scope ids are stored as strings and must parse as longs,
                // otherwise NumberFormatException is thrown.
                param.setSchoolId(Long.parseLong(scopeDto.getScopeId()));
                break;

            case CLASS:
                param.setClassId(Long.parseLong(scopeDto.getScopeId()));
                break;

            default:
                break;
        }
        // Every search, whatever its scope, is limited to the four opus operation types below.
        param.setTypes(Arrays.asList(OPER_TYPES));
        return param;
    }

    /**
     * Declared after its use, which is fine for a static field that is initialized when the class
     * loads.
     */
    private static final Integer[] OPER_TYPES = new Integer[]{OperTypeEnum.ADD_OPUS.intKey(), OperTypeEnum.COMMENT_OPUS.intKey(),
            OperTypeEnum.APPRAISE_OPUS.intKey(), OperTypeEnum.RECOMMEND_OPUS.intKey()};

}
