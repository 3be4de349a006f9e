/*
 * Handles the business side of student works (opus) in activities: creating, updating and deleting
 * them, liking and unliking, listing them with display details, and computing counts and area
 * statistics. Each work is stored as an opus row linked two ways to a history draft that holds its
 * title and content, plus a set of enclosure rows keyed by the opus id. Read paths load base rows
 * through the base services, then enrich each row from Redis-backed read-through caches for
 * drafts, topics and enclosure lists. Write paths evict those cache keys so the next read reloads
 * from the database. The statistics methods mostly delegate to base services or gather status
 * counts from activity-scope queries.
 */
package net.calvevan.activity.service;

import com.google.gson.Gson;
import com.we.base.area.dto.AreaDto;
import com.we.base.area.service.IAreaBaseService;
import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.param.ClassNameOrganizationIdParam;
import com.we.base.classes.service.IClassBaseService;
import com.we.base.common.enums.ClassTypeEnum;
import com.we.base.common.enums.ScopeTypeEnum;
import com.we.base.common.enums.activity.ActivityStatusEnum;
import com.we.base.common.param.IdParam;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.param.OrganizationListAreaCodeParam;
import com.we.base.organization.service.IOrganizationBaseService;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.utils.stream.LambdaUtil;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.redis.IRedisDao;
import com.we.service.UserCacheService;
import com.we.sso.client.dto.CurrentUserDto;
import com.we.sso.client.util.SessionLocal;
import com.we.util.RedisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.calvevan.activity.constant.OpusCacheConstant;
import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivityScopeStatusDto;
import net.calvevan.activity.dto.AreaActivityStatisticsResult;
import net.calvevan.activity.dto.EnclosureDto;
import net.calvevan.activity.dto.HistoryDraftDto;
import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.dto.RecommendDto;
import net.calvevan.activity.dto.StudentOpusStaticResult;
import net.calvevan.activity.dto.TeacherAppraiseStaticResult;
import net.calvevan.activity.dto.TeacherCommentStaticResult;
import net.calvevan.activity.dto.TeacherRecommendStaticResult;
import net.calvevan.activity.dto.TopicDto;
import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.entity.EnclosureEntity;
import net.calvevan.activity.entity.HistoryDraftEntity;
import net.calvevan.activity.entity.LikeEntity;
import net.calvevan.activity.entity.OpusEntity;
import net.calvevan.activity.enums.FromTypeEnum;
import net.calvevan.activity.params.EnclosureAdd;
import net.calvevan.activity.params.LikeAddParam;
import net.calvevan.activity.params.MyOpusPagingQueryForm;
import net.calvevan.activity.params.OpusAddForm;
import net.calvevan.activity.params.OpusBatchParam;
import net.calvevan.activity.params.OpusPagingQueryForm;
import net.calvevan.activity.params.OpusScopePagingQueryForm;
import net.calvevan.activity.params.OpusTitleQueryForm;
import net.calvevan.activity.params.OpusUpdateForm;
import net.calvevan.activity.params.UserDetailForm;
import net.calvevan.activity.service.aop.ActivityParticipationAop;
import net.calvevan.activity.service.util.ActivityInforRedisUtil;
import net.calvevan.activity.service.util.ActivityStatisRedisUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpusBizService implements IOpusDubboService {

    @Autowired
    UserCacheService userCacheService;

    @Autowired
    OpusBaseService opusBaseService;

    @Autowired
    HistoryDraftBaseService historyDraftBaseService;

    @Autowired
    EnclosureBaseService enclosureBaseService;

    @Autowired
    EnclosureBizService enclosureBizService;

    @Autowired
    TopicBaseService topicBaseService;

    @Autowired
    LikeBaseService likeBaseService;

    @Autowired
    AppraiseBaseService appraiseBaseService;

    @Autowired
    RecommendBaseService recommendBaseService;

    @Autowired
    IActivityBizService activityBizService;

    @Autowired
    CommentBaseService commentBaseService;

    @Autowired
    IOrganizationBaseService organizationBaseService;

    @Autowired
    IClassBaseService classBaseService;

    @Autowired
    IActivityScopeBaseService activityScopeBaseService;

    @Autowired
    IAreaBaseService areaBaseService;

    /**
     * Shared Redis access used for the enclosure-list, draft, topic and title caches, the
     * per-activity statistics hash and the activity cache.
     */
    @Autowired
    IRedisDao redisDao;

    /**
     * Source of new ids for opus rows, draft rows and enclosure file uuids.
     */
    @Autowired
    IIdGen idGen;

    @Autowired
    ActivityBaseService activityBaseService;

    /**
     * Receives the participation upserts made by updateUserParticipationInfo.
     */
    @Autowired
    private ActivityParticipationAop activityParticipationAop;

    /**
     * Builds an opus and its first draft from the same form, saves both, then saves its
     * enclosures, and returns a DTO that also carries the draft title.
     */
    public OpusDto addOpus(OpusAddForm addForm) {
        // Both ids are taken before anything is saved, because the opus stores the draft id and
        // the draft stores the opus id, so each row can point at the other as it is written.
        long newOpusId = idGen.getId();
        long newHistoryDraftId = idGen.getId();

        // 1.获取用户信息
        UserDetailForm userDetail = activityBizService.getUserDetail();

        // 2.插入作品
        OpusEntity opusEntity = BeanTransferUtil.toObject(addForm, OpusEntity.class);
        opusEntity.setId(newOpusId);
        opusEntity.setHistoryDraftId(newHistoryDraftId);

        // 3.保存草稿
        HistoryDraftEntity draftEntity = BeanTransferUtil.toObject(addForm, HistoryDraftEntity.class);
        draftEntity.setOpusId(newOpusId);
        draftEntity.setId(newHistoryDraftId);

        // 4.获取当前用户的信息填充作品
        opusEntity.setStudentId(addForm.getCurrentUserId());
        // The author is the form's current user id, while the school, location, class and
        // enrollment fields come from the session user detail fetched above.
        opusEntity.setCreaterId(opusEntity.getStudentId());
        opusEntity.setSchoolId(userDetail.getSchoolId());
        opusEntity.setProvinceCode(userDetail.getProvinceCode());
        opusEntity.setCityCode(userDetail.getCityCode());
        opusEntity.setAreaCode(userDetail.getAreaCode());
        opusEntity.setClassId(userDetail.getClassId());
        opusEntity.setEnrollmentYear(userDetail.getEnrollmentYear());

        // The opus row is saved before the draft and the enclosures; the DTO built from it
        // supplies the location fields that addHistoryToOpus copies.
        opusBaseService.saveOneEntity(opusEntity);

        OpusDto dto = BeanTransferUtil.toObject(opusEntity, OpusDto.class);
        // Title lives only on the draft, so it is copied into the returned DTO by hand.
        dto.setTitle(draftEntity.getTitle());

        // 5.插入草稿与作品的关系
        draftEntity.setOpusId(dto.getId());
        // Gives the draft the same province, city, area, school, class and enrollment values as
        // the opus before saving it.
        addHistoryToOpus(draftEntity, dto);

        // 6.插入附件
        addOpusEnclosure(addForm.getEnclosureList(), addForm.getActivityId(), dto.getId(), userDetail);

        return dto;
    }

    @Override
    public OpusDto getOpus(IdParam idParam) {
        return opusBaseService.get(idParam.getId());
    }

    /**
     * The form is used as an IdParam to load the existing opus, and a missing id throws. New title
     * and content go to the draft, and enclosures are replaced wholesale.
     */
    public OpusDto updateOpus(OpusUpdateForm updateForm) {
        // 判断是否存在
        OpusDto dto = getOpusDto(updateForm);

        // 获取用户信息
        UserDetailForm userDetail = BeanTransferUtil.toObject(dto, UserDetailForm.class);

        // 1. 更改草稿
        HistoryDraftEntity draftEntity = BeanTransferUtil.toObject(updateForm, HistoryDraftEntity.class);
        // The draft keeps the id already linked to the opus, so the update overwrites that draft
        // rather than adding a new one.
        draftEntity.setOpusId(dto.getId());
        draftEntity.setId(dto.getHistoryDraftId());
        historyDraftBaseService.update(draftEntity);
        // Evicting the cached draft after the database update makes the next getHistoryDraft call
        // reload the new title and content.
        clearAllOpusDraft(dto.getHistoryDraftId());

        // 2.更新附件
        clearAllOpusEnclosure(updateForm.getId());
        // Old enclosures and their cached list are removed first, so the new list replaces them
        // rather than adding to them; location values come from the stored opus, not the session
        // user.
        addOpusEnclosure(updateForm.getEnclosureList(), dto.getActivityId(), dto.getId(), userDetail);

        // 3、更新作品
        opusBaseService.update(dto);

        return dto;

    }

    /**
     * Shared existence check: loads by id and raises a business exception when nothing is found,
     * so callers can use the result without testing it.
     */
    public OpusDto getOpusDto(IdParam idParam) {
        OpusDto dto = opusBaseService.get(idParam.getId());
        if (Util.isEmpty(dto)) {
            throw ExceptionUtil.bEx("不存在指定id的作品");
        }
        return dto;
    }

    /**
     * The opus is loaded before deleting so that its activity id is still known, and so that a
     * missing id throws instead of returning false.
     */
    public boolean delOpus(IdParam idParam) {
        OpusDto opus = getOpusDto(idParam);

        boolean deleted = opusBaseService.delete(idParam.getId()) > 0;
        // 相应活动的作品数缓存自减 1
        if (deleted) {
            // The activity's cached opus count is decremented only when the delete reported at
            // least one affected row, which keeps the counter in step with real deletions.
            ActivityStatisRedisUtil.decrActivityStatisHash(redisDao, opus.getActivityId(), ActivityStatisRedisUtil.FIELD_OPUS_NUMBER);
        }
        return deleted;
    }

    /**
     * Converts the stored opus into a detail DTO and fills draft text, topic, enclosures, author
     * and class info, recommend record, and the session user's like flag.
     */
    public OpusBizDto getOpusDetail(IdParam idParam) {

        OpusDto dto = getOpusDto(idParam);
        OpusBizDto result = BeanTransferUtil.toObject(dto, OpusBizDto.class);

        // Passes the session user directly; when there is none, the like flag is simply left
        // unset.
        fillOpusDetailInfoSingle(result, SessionLocal.getUser());

        //  填充最新一条评价
        result.setAppraiseId(appraiseBaseService.queryLastIdForOpus(idParam.getId()));

        return result;
    }

    // 插入草稿与作品的关系
    private void addHistoryToOpus(HistoryDraftEntity draftEntity, OpusDto dto) {
        // Location and class fields are copied from the opus DTO so that the draft and the opus
        // share the same values.
        draftEntity.setProvinceCode(dto.getProvinceCode());
        draftEntity.setCityCode(dto.getCityCode());
        draftEntity.setAreaCode(dto.getAreaCode());
        draftEntity.setClassId(dto.getClassId());
        draftEntity.setSchoolId(dto.getSchoolId());
        draftEntity.setEnrollmentYear(dto.getEnrollmentYear());
        draftEntity.setOpusId(dto.getId());

        historyDraftBaseService.saveOneEntity(draftEntity);
    }

    // 插入作品相应的附件
    private void addOpusEnclosure(List<EnclosureAdd> enclosureAddList, long activityId, long opusId, UserDetailForm userDetail) {
        // A null or empty list saves nothing.
        if (!Util.isEmpty(enclosureAddList)) {
            EnclosureEntity target = null;
            // The creator is read from the session user, not from userDetail, so a logged-in
            // session user is required whenever enclosures are present.
            long createrId = SessionLocal.getUser().getId();
            for (EnclosureAdd enclosureAdd : enclosureAddList) {
                target = BeanTransferUtil.toObject(enclosureAdd, EnclosureEntity.class);
                target.setFromType(FromTypeEnum.OPUS.intKey());
                target.setFromId(opusId);
                // Each enclosure gets a fresh uuid made of "a" followed by a new id; for example,
                // id 12345 gives "a12345".
                target.setFileUuid("a".concat(String.valueOf(idGen.getId())));
                target.setActivityId(activityId);
                target.setCreaterId(createrId);
                target.setProvinceCode(userDetail.getProvinceCode());
                target.setCityCode(userDetail.getCityCode());
                target.setAreaCode(userDetail.getAreaCode());
                target.setSchoolId(userDetail.getSchoolId());
                target.setClassId(userDetail.getClassId());
                target.setEnrollmentYear(userDetail.getEnrollmentYear());

                enclosureBaseService.add(target);
            }

        }
        return;
    }


    // 清空已有的所有附件
    private void clearAllOpusEnclosure(Long opusId) {
        // 1. 清空所有数据库内容
        enclosureBaseService.deleteByFrom(FromTypeEnum.OPUS.intKey(), opusId);

        // 2. 有则清除
        String cacheKey = OpusCacheConstant.getCacheKey4EnclosureList(opusId);
        // Deletes the cached enclosure list only if it exists, so the next getOpusEnclosureList
        // call reloads it from the database.
        if (redisDao.exists(cacheKey)) {
            redisDao.del(cacheKey);
        }

        return;
    }

    // 清空缓存
    private void clearAllOpusDraft(Long id) {
        // The key is built from the draft id, the same key that getHistoryDraft reads and fills.
        String cacheKey = OpusCacheConstant.getCacheKey4HistoryDraft(id);
        if (redisDao.exists(cacheKey)) {
            redisDao.del(cacheKey);
        }

        return;
    }

    /**
     * 添加作品点赞信息
     *
     * @return
     */
    public boolean addLike(LikeAddParam form) {
        // repliesId carries the opus id. Location fields are added only when a session user
        // exists, so anonymous likes are stored without them.
        LikeEntity entity = BeanTransferUtil.toObject(form, LikeEntity.class);
        entity.setRepliesId(form.getOpusId());
        entity.setLike(true);
        entity.setUserId(form.getUserId());
        entity.setCreaterId(form.getUserId());
        entity.setAppId(form.getCurrentAppId());
        if (!Util.isEmpty(SessionLocal.getUser())) {
            UserDetailForm userDetail = activityBizService.getUserDetail();
            entity.setProvinceCode(userDetail.getProvinceCode());
            entity.setCityCode(userDetail.getCityCode());
            entity.setAreaCode(userDetail.getAreaCode());
            entity.setSchoolId(userDetail.getSchoolId());
            entity.setClassId(userDetail.getClassId());
            entity.setEnrollmentYear(userDetail.getEnrollmentYear());
        }

        // The like count on the opus is refreshed only when likeBaseService.add returns a
        // non-empty result.
        boolean result = !Util.isEmpty(likeBaseService.add(entity));
        if (result) {
            // 更新点赞数量
            opusBaseService.updateLikeCount(form.getOpusId());
        }

        return result;
    }

    /**
     * 取消点赞
     *
     * @param form
     * @return
     */
    @Override
    public boolean deleteLike(LikeAddParam form) {
        // Finds the like by user id and opus id; when no row is removed, the like count is left
        // unchanged and false is returned.
        LikeEntity entity = BeanTransferUtil.toObject(form, LikeEntity.class);
        entity.setRepliesId(form.getOpusId());
        entity.setUserId(form.getUserId());
        int ret = likeBaseService.deleteByUserIdAndOpusId(entity);
        if (ret > 0) {
            // 更新点赞的数量（数据库）
            opusBaseService.updateNoLikeCount(form.getOpusId());
        }

        return ret > 0;
    }


    /**
     * 查询热门作品(列表)
     *
     * @param number
     * @return
     */

    public List<OpusBizSimpleDto> queryHotOpus(int number) {
        // When Util.isEmpty treats the requested count as empty, ten is used as the limit.
        number = Util.isEmpty(number) ? 10 : number;
        List<OpusBizSimpleDto> resultList = opusBaseService.queryHotOpus(number);

        if (!Util.isEmpty(resultList)) {
            // Each row is filled on a parallel stream, so the per-item Redis and service lookups
            // run concurrently.
            resultList.parallelStream().forEach(result -> {
                setOpusBizSimpleDto(result);

            });
        }
        return resultList;
    }

    /**
     * Adds draft title and content, cached enclosures, and the creator's avatar, full name and
     * school name to a simple DTO; user and school fields stay unset when the user cache has no
     * entry.
     */
    private void setOpusBizSimpleDto(OpusBizSimpleDto result) {
        HistoryDraftDto historyDraftDto = getHistoryDraft(result.getHistoryDraftId());
        result.setTitle(historyDraftDto.getTitle());
        result.setContent(historyDraftDto.getContent());
        result.setEnclosureList(getOpusEnclosureList(result.getId()));
        // Both lookups use the creator id, which addOpus sets equal to the student id.
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(result.getCreaterId());
        SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(result.getCreaterId());
        if (!Util.isEmpty(userDetailDto)) {
            result.setUserAvatar(userDetailDto.getAvatar());
            result.setUserFullName(userDetailDto.getFullName());
        }
        if (!Util.isEmpty(schoolInfoDto)) {
            result.setUserSchoolName(schoolInfoDto.getName());
        }
    }

    /**
     * 查询我/他人的作品（列表）
     *
     * @param form
     * @return
     */

    public Page<OpusBizDto> queryMyOpus(MyOpusPagingQueryForm form) {

        // 1.查询作品及基础信息
        Page<OpusBizDto> page = opusBaseService.queryMyOpus(form);

        // 2.填充作品详情
        fillOpusDetailInfo(page.getList());

        return page;
    }

    // 填充作品详情信息
    private void fillOpusDetailInfo(List<OpusBizDto> resultList) {
        // Null or empty lists are returned untouched.
        if (!Util.isEmpty(resultList)) {
            // The current user is read once here and handed to every item, rather than being read
            // inside the parallel stream's worker threads.
            CurrentUserDto userDto = SessionLocal.getUser();
            resultList.parallelStream().forEach(result -> {
                fillOpusDetailInfoSingle(result, userDto);
            });

        }

        return;
    }

    // 填充单条作品详情
    private void fillOpusDetailInfoSingle(OpusBizDto result, CurrentUserDto userDto) {
        // 填充历史草稿信息：标题和内容
        HistoryDraftDto historyDraftDto = getHistoryDraft(result.getHistoryDraftId());
        // Without a draft, title and content stay as loaded from the base query.
        if (!Util.isEmpty(historyDraftDto)) {

            result.setTitle(historyDraftDto.getTitle());
            result.setContent(historyDraftDto.getContent());
        }

        // The topic is looked up only for a positive id, so zero means the opus has no topic.
        if (!Util.isEmpty(result.getTopicId()) && result.getTopicId() > 0) {
            // 填充主题信息
            TopicDto topicDto = getTopic(result.getTopicId());
            if (!Util.isEmpty(topicDto)) {
                result.setTopicTitle(topicDto.getTitle());
            }
        }

        // 填充作品附件
        result.setEnclosureList(getOpusEnclosureList(result.getId()));

        // 填充最后一次评价
        result.setAppraiseId(appraiseBaseService.queryLastIdForOpus(result.getId()));

        // 填充作者基础信息
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(result.getCreaterId());
        // School, class and recommend record are filled only when the author's user detail is
        // found; the school name falls back to an empty string.
        if(!Util.isEmpty(userDetailDto)){
            result.setUserFullName(userDetailDto.getFullName());
            result.setUserAvatar(userDetailDto.getAvatar());

            SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(result.getCreaterId());
            result.setUserSchoolName(Util.isEmpty(schoolInfoDto) ? "" : schoolInfoDto.getName());

            List<ClassDto> list = userCacheService.list4Class(userDetailDto.getUserId());

            if (!Util.isEmpty(list)) {
                // From the author's classes, the first whose product type equals the
                // administrative key supplies the class name and id.
                Optional<ClassDto> adminClass = list.stream()
                        .filter(p -> ClassTypeEnum.ADMINISTRATIVE_ACCESS.intKey() == p.getProductType()).distinct()
                        .findFirst();

                if (!Util.isEmpty(adminClass)) {
                    result.setUserClassName(adminClass.get().getName());
                    result.setUserClassId(adminClass.get().getId());
                }
            }

            // 填充推荐记录id
            RecommendDto recommendDto = recommendBaseService.getOpusRecommededRecord(result.getId());
            // Zero is stored when the opus has no recommend record.
            result.setRecommedRecordId(Util.isEmpty(recommendDto) ? 0 : recommendDto.getId());
        }

        // 判断当前登录用户是否点过赞
        if (!Util.isEmpty(userDto)) {
            // Runs whether or not the author was found, but only with a logged-in user.
            result.setCurrentUserLikeFlag(likeBaseService.getLikeFlag(result.getId(), userDto.getId()));

        }
    }

    /**
     * 查询学生的推荐作品
     *
     * @param form
     * @return
     */

    public Page<OpusBizDto> queryRecommendList(OpusPagingQueryForm form) {
        // 1. 查询作品及基础信息
        Page<OpusBizDto> page = opusBaseService.queryRecommendList(form);

        // 2.填充作品详情
        fillOpusDetailInfo(page.getList());

        return page;
    }

    /**
     * 查询所有大赛作品
     *
     * @param form
     * @return
     */
    @Override
    public Page<OpusBizDto> queryAllOpusList(OpusPagingQueryForm form) {

        // 1、查询作品及基础信息
        Page<OpusBizDto> page = opusBaseService.queryAllOpusList(form);

        // 2、填充作品详情
        fillOpusDetailInfo(page.getList());

        return page;
    }

    /**
     * 查询活动范围指定范围内的作品
     *
     * @param form
     * @return
     */

    public Page<OpusBizDto> queryScopeOpusList(OpusScopePagingQueryForm form) {
        // The scope type id must map to a ScopeTypeEnum value, otherwise a business exception is
        // thrown. The scope id is read as an area code for the area levels and as a numeric id for
        // school and class.
        Page<OpusBizDto> page = null;
        ScopeTypeEnum target = EnumUtil.get(ScopeTypeEnum.class, form.getScopeTypeId());
        if (Util.isEmpty(target)) {
            throw ExceptionUtil.bEx("不支持的类型级别");
        }
        List<Long> userIdList = new ArrayList<>();
        List<Long> schoolIdList = null;
        List<Long> tempList = null; // 每次的临时保存单位
        // PROVINCE, CITY and AREA share one branch: every school under the area code becomes the
        // filter. If the area has no schools, page stays null.
        switch (target) {
            case PROVINCE:
            case CITY:
            case AREA:
                // 查询该区域内所有的学校
                List<OrganizationDto> list = userCacheService.listSchoolByAreaCode(form.getScopeId());
                if (!Util.isEmpty(list)) {
                    schoolIdList = list.stream().filter(p -> !Util.isEmpty(p))
                            .map(p -> p.getId()).collect(Collectors.toList());
                    page = opusBaseService.queryScopeOpusBySchools(schoolIdList, form);
                }
                break;
            case SCHOOL:
                // For a school scope the single parsed id is the filter; Long.parseLong throws
                // NumberFormatException for a non-numeric scope id.
                schoolIdList = Arrays.asList(Long.parseLong(form.getScopeId()));
                page = opusBaseService.queryScopeOpusBySchools(schoolIdList, form);
                break;
            case CLASS:
                // For a class scope the filter is the user ids of the class's students plus its
                // teachers, so works by both are listed.
                tempList = userCacheService.list4ClassStudent(Long.parseLong(form.getScopeId()));
                if (!Util.isEmpty(tempList)) {
                    userIdList.addAll(tempList);
                }

                // 添加班级老师的userId
                tempList = userCacheService.list4ClassTeacher(Long.parseLong(form.getScopeId()));
                if (!Util.isEmpty(tempList)) {
                    userIdList.addAll(tempList);
                }

                // With no students or teachers the query still runs, with an empty id list.
                page = opusBaseService.queryScopeOpusByUsers(userIdList, form);
                break;
        }

        // Details are filled only when a page came back with rows.
        if (!Util.isEmpty(page) && !Util.isEmpty(page.getList())) {
            fillOpusDetailInfo(page.getList());
        }


        return page;
    }

    /**
     * 统计老师被推荐数
     *
     * @return
     */
    public TeacherRecommendStaticResult staticTeacherRecommendInfo() {

        // Without a session user there is nothing to count, so null is returned instead of a
        // result.
        if (Util.isEmpty(SessionLocal.getUser())) {
            return null;
        }

        return opusBaseService.staticTeacherRecommendInfo(SessionLocal.getUser().getId());


    }

    /**
     * 学生作品总计 ：总点赞数，总被点推荐次数
     *
     * @return
     */

    public StudentOpusStaticResult staticStudentOpus() {

        if (Util.isEmpty(SessionLocal.getUser())) {
            return null;
        }

        // TotalCount is the number of the user's works. AppraisedCount holds the sum of their like
        // counts, and RecommendedCount the sum of their recommend counts.
        StudentOpusStaticResult studentOpusStaticResult = new StudentOpusStaticResult();

        List<OpusBizDto> opus = opusBaseService.staticOpusStudent(SessionLocal.getUser().getId());
        studentOpusStaticResult.setTotalCount(opus.size());

        // 并行流中写入，需线程安全的列表
        List<Integer> appraisedCounts = Collections.synchronizedList(new ArrayList<>());
        List<Integer> recommendedCounts = Collections.synchronizedList(new ArrayList<>());
        // For example, three works with 2, 0 and 5 likes give an AppraisedCount of 7; list order
        // does not matter because only the sum is used.
        opus.parallelStream().forEach(e -> {
            appraisedCounts.add(likeBaseService.queryLikeCountByOpusId(e.getId()));
        });

        Integer sum = 0;
        for (int i = 0; i < appraisedCounts.size(); i++) {
            sum += appraisedCounts.get(i);
        }
        studentOpusStaticResult.setAppraisedCount(sum);

        // Recommend counts are collected in a second parallel pass after the like sum is set, and
        // summed the same way.
        opus.parallelStream().forEach(e -> {
            recommendedCounts.add(recommendBaseService.getOpusRecommededCount(e.getId()));
        });

        Integer sums = 0;
        for (int i = 0; i < recommendedCounts.size(); i++) {
            sums += recommendedCounts.get(i);
        }
        studentOpusStaticResult.setRecommendedCount(sums);

        return studentOpusStaticResult;
    }

    /**
     * 统计老师被评价数
     *
     * @return
     */

    public TeacherAppraiseStaticResult staticTeacherAppraiseInfo() {

        if (Util.isEmpty(SessionLocal.getUser())) {
            return null;
        }

        return opusBaseService.staticTeacherAppraiseInfo(SessionLocal.getUser().getId());
    }

    /**
     * 统计老师学生评论数
     *
     * @return
     */

    public TeacherCommentStaticResult staticTeacherCommentInfo() {

        if (Util.isEmpty(SessionLocal.getUser())) {
            return null;
        }

        return opusBaseService.staticTeacherCommentInfo(SessionLocal.getUser().getId());

    }

    /**
     * 学生推荐记录
     *
     * @param pagingBaseForm
     * @return
     */

    public Page<OpusBizDto> listTeacherRecommendInfo(OpusTitleQueryForm pagingBaseForm) {

        // The page rows are filled with the same per-opus details as the other list queries.
        Page<OpusBizDto> page = opusBaseService.listTeacherRecommendInfo(pagingBaseForm);
        fillOpusDetailInfo(page.getList());

        return page;
    }

    /**
     * 学生评价记录
     *
     * @param pagingBaseForm
     * @return
     */

    public Page<OpusBizDto> listTeacherAppraiseInfo(OpusTitleQueryForm pagingBaseForm) {

        Page<OpusBizDto> page = opusBaseService.listTeacherAppraiseInfo(pagingBaseForm);

        fillOpusDetailInfo(page.getList());

        return page;
    }

    /**
     * 学生评论记录
     *
     * @param pagingBaseForm
     * @return
     */

    public Page<OpusBizDto> listTeacherCommentInfo(OpusTitleQueryForm pagingBaseForm) {
        Page<OpusBizDto> page = opusBaseService.listTeacherCommentInfo(pagingBaseForm);

        fillOpusDetailInfo(page.getList());

        return page;
    }


    /**
     * 获取作品信息
     *
     * @param idParam
     * @return
     */

    public OpusDto getOpusAndFalse(IdParam idParam) {
        // Delegates directly to the base service.
        return opusBaseService.getOpusAndFalse(idParam);
    }

    /**
     * 作品每日统计
     *
     * @param day
     * @return
     */

    @Override
    public List<UserDailyStatisticsResult> statisticsDailyOpus(String day) {
        return opusBaseService.statisticsDailyOpus(day);

    }

    /**
     * 评价每日统计
     *
     * @param day
     * @return
     */

    @Override
    public List<UserDailyStatisticsResult> statisticsDailyAppraise(String day) {
        return appraiseBaseService.statisticsDailyAppraise(day);
    }

    /**
     * 评论每日统计
     *
     * @param day
     * @return
     */

    @Override
    public List<UserDailyStatisticsResult> statisticsDailyComment(String day) {
        return commentBaseService.statisticsDailyComment(day);
    }

    /**
     *
     * 获取指定区域的指定数量的作品点赞排行,不分页
     * @param areaCode
     * @param number
     * @return
     */
    @Override
    public List<OpusBizDto> queryTopOpus(String areaCode, Long number) {
        // An unknown area code returns an empty list. Otherwise the area's level, parsed as an
        // int, and the code select the top works by like count, up to number.
        AreaDto area = areaBaseService.get(areaCode);

        if(Util.isEmpty(area)){
            return Collections.EMPTY_LIST;
        }

        // The base query returns simple DTOs, which are converted to detail DTOs so that
        // fillOpusDetailInfo can enrich them.
        List<OpusBizSimpleDto> onlyIdList = opusBaseService.queryTopLikeCountOpus(Integer.parseInt(area.getLevel()), areaCode, number);
        List<OpusBizDto> resultList = BeanTransferUtil.toList(onlyIdList, OpusBizDto.class);
        fillOpusDetailInfo(resultList);
        return resultList;
    }

    /**
     *
     * 查询指定区域指定日期的活动状态统计数
     * @param areaCode
     * @param day
     * @return
     */

    @Override
    public AreaActivityStatisticsResult queryAreaActivityStatistics(String areaCode, String day) {
        // Both the area code and the day are required; null is returned when either is empty.
        if(Util.isEmpty(areaCode) || Util.isEmpty(day)){
            return null;
        }
        // 查询该区域内的所有学校及班级
        OrganizationListAreaCodeParam organizationListAreaCodeParam = new OrganizationListAreaCodeParam();
        organizationListAreaCodeParam.setAreaCode(areaCode);
        List<OrganizationDto> schoolDtos = organizationBaseService.findLikeAreaCode(organizationListAreaCodeParam);
        List<String> schoolIds = new ArrayList<String>();
        List<Long> classIds = new ArrayList<>();
        ClassNameOrganizationIdParam classNameOrganizationIdParam = null;
        // Collects the ids of every organization matched by the area code, as strings, and the ids
        // of all their classes, so that status counts can be queried at the area, school and class
        // levels.
        for(OrganizationDto organizationDto: schoolDtos){
            schoolIds.add(String.valueOf(organizationDto.getId()));
            classNameOrganizationIdParam = new ClassNameOrganizationIdParam();
            classNameOrganizationIdParam.setOrgaizationId(organizationDto.getId());
            List<ClassDto> classDtoList = classBaseService.listByNameAndOrganizationId(classNameOrganizationIdParam);
            if(!Util.isEmpty(classDtoList)){
                classIds.addAll(classDtoList.stream().map(ClassDto::getId).collect(Collectors.toList()));
            }

        }

        AreaActivityStatisticsResult result = new AreaActivityStatisticsResult();
        // Totals accumulate across the three scope levels; for example, area rows with 3 in
        // progress and school rows with 2 in progress give a progressing number of 5.
        List<Map<String,Object>> areaStatus = activityScopeBaseService.statisticsDailyProcessStatus(ScopeTypeEnum.AREA.intKey(), new String[]{areaCode},day);
        addStatusResult(result, areaStatus);


        if(!Util.isEmpty(schoolIds)){
            // The school and class queries are skipped when no ids were found, leaving only the
            // area-level counts.
            String[] schoolIdArrays = schoolIds.stream().toArray(String[] :: new);
            List<Map<String,Object>> schoolStatus = activityScopeBaseService.statisticsDailyProcessStatus(ScopeTypeEnum.SCHOOL.intKey(), schoolIdArrays,day);
            addStatusResult(result, schoolStatus);
        }

        // 统计班级范围内进行中及已结束的活动

        if(!Util.isEmpty(classIds)){
            // Class ids are Longs, so they are turned into strings to match the String[] parameter
            // of the status query.
            String[] classIdArray = classIds.stream().map(p -> String.valueOf(p)).toArray(String[] :: new);
            List<Map<String, Object>> classStatus = activityScopeBaseService.statisticsDailyProcessStatus(ScopeTypeEnum.CLASS.intKey(),classIdArray,day);
            addStatusResult(result,classStatus);
        }


        return result;
    }

    /**
     * 查询活动开始到现在的统计数据
     *
     * @param areaCode
     * @param schoolId
     * @return
     */
    @Override
    public AreaActivityStatisticsResult queryAreaActivityStatisticsUntilNow(String areaCode, Long schoolId) {
        // Returns null only when both inputs are empty. An area code that is missing or shorter
        // than six characters throws a parameter exception, even when a school id is given.
        if(Util.isEmpty(areaCode) && Util.isEmpty(schoolId)){
            return null;
        }

        if(Util.isEmpty(areaCode) || areaCode.length() < 6){
            throw ExceptionUtil.pEx("错误的地区编码");
        }

        AreaActivityStatisticsResult result = new AreaActivityStatisticsResult();
        AreaDto areaDto = areaBaseService.get(areaCode);
        // The province code is the first two characters followed by "0000"; for example, "330106"
        // gives "330000".
        String provinceCode = areaCode.substring(0, 2).concat("0000");

        // 1. 获取所在省份所有的活动
        List<ActivityScopeStatusDto> allProvinceList = activityScopeBaseService.queryAllProvinceActivity(provinceCode);

        // 2. 获取学校关联的活动
        List<ActivityScopeStatusDto> schoolActivityList = activityScopeBaseService.queryAllProvinceActivityAndSchoolId(schoolId);
        // Only activities whose status is at or above LEARNING are kept from the province list,
        // and the same filter is applied to the school list when it is not empty.
        allProvinceList = LambdaUtil.filterList(allProvinceList, p -> p.getStatus() >= ActivityStatusEnum.LEARNING.getIntkey());

        // 3. 查询指定区域性的活动
        List<ActivityScopeStatusDto> list = new ArrayList<>();
        if(!Util.isEmpty(schoolActivityList)){
            schoolActivityList =  LambdaUtil.filterList(schoolActivityList, p -> p.getStatus()>= ActivityStatusEnum.LEARNING.getIntkey());
        }
        // The area's level string picks the filter for the province activities. Any level other
        // than "0", "1" or "2" leaves the list empty, so only the school activities are counted.
        switch (areaDto.getLevel()){
            case "0":
                list = allProvinceList;
                break;
            case "1":
                // At level "1", activities are kept when their city code is "0" or equal to the
                // given code.
                list = LambdaUtil.filterList(allProvinceList, p -> "0".equals(p.getCityCode()) || areaCode.equals(p.getCityCode()));
                break;
            case "2":
                // At level "2", activities are kept when they have the parent city code and area
                // code "0", when their area code equals the given code, or when their city code is
                // "0".
                list = LambdaUtil.filterList(allProvinceList, p -> areaDto.getParentCode().equals(p.getCityCode()) && "0".equals(p.getAreaCode())
                    || areaCode.equals(p.getAreaCode())
                    || "0".equals(p.getCityCode()));
                break;
        }

        // The area-filtered and school activities are merged into one list before counting.
        List<ActivityScopeStatusDto> list1 = new ArrayList<>();
        list1.addAll(list);
        list1.addAll(schoolActivityList);

        // Groups by status and counts; for example, statuses LEARNING, LEARNING, FINISH give a
        // progressing number of 2 and a finish number of 1. Statuses with no entries are reported
        // as 0.
        Map<Integer, Long> countMap = list1.stream()
                .collect(Collectors.groupingBy(ActivityScopeStatusDto::getStatus, Collectors.counting()));

        if(!Util.isEmpty(countMap)){
            result.setProgressingNumber(!countMap.containsKey(ActivityStatusEnum.LEARNING.getIntkey()) ? 0 : countMap.get(ActivityStatusEnum.LEARNING.getIntkey()).intValue());
            result.setFinishNumber(!countMap.containsKey(ActivityStatusEnum.FINISH.getIntkey()) ? 0 : countMap.get(ActivityStatusEnum.FINISH.getIntkey()).intValue());
        }

        return result;
    }

    /**
     * 统计活动的作品个数
     *
     * @return
     * @param activityId
     */

    @Override
    public int countOpusAndActivityId(Long activityId) {
        return opusBaseService.statisCountForActivity(activityId);
    }

    /**
     * A teacher's guided number is the sum of that user's comment count and appraise count.
     */
    @Override
    public int countTeacherGuidedNumber(long userId){
        return commentBaseService.countUserTotalNumber(userId) + appraiseBaseService.countUserTotalNumber(userId);
    }

    @Override
    public int countStudentOpusNumber(long userId){
        return opusBaseService.countUserTotalOpusNumber(userId);
    }

    /**
     * Adds one set of status rows to the running totals. Each row must carry an Integer "status"
     * and a Long "number", or the casts fail; statuses other than LEARNING and FINISH are ignored.
     */
    private void addStatusResult(AreaActivityStatisticsResult result, List<Map<String,Object>> statusMap) {
        if(Util.isEmpty(statusMap) || Util.isEmpty(result)){
            return ;
        }

        statusMap.stream().forEach(ls ->{
            int status = (Integer) ls.get("status");
            Long number = (Long) ls.get("number");
            // Adds to the existing totals instead of replacing them, so addStatusResult can be
            // called once per scope level on the same result.
            if(status == ActivityStatusEnum.LEARNING.getIntkey()){
                result.setProgressingNumber(number.intValue() + result.getProgressingNumber());

            }else if(status == ActivityStatusEnum.FINISH.getIntkey()){
                result.setFinishNumber(number.intValue() + result.getFinishNumber());
            }
        });
    }

    @Override
    public void initActivity2Redis() {
        // Loads every activity from the database and writes them all into the Redis activity
        // store.
        List<ActivityDto> activityDtos = activityBaseService.findAll();
        ActivityInforRedisUtil.initRedisActivity(redisDao, activityDtos);
    }

    @Override
    public ActivityDto getActivityFromRedis(long id) {
        // Despite the method name, this reads from the database, sets the id on the DTO, writes it
        // to Redis and returns the database copy.
        ActivityDto activityDto = activityBaseService.get(id);
        activityDto.setId(id);
        ActivityInforRedisUtil.setActivity(redisDao, activityDto);
        return activityDto;
    }

    @Override
    public ActivityDto getEntiyFromRedis(long id) {
        // Reads only from Redis, with no fallback to the database.
        return ActivityInforRedisUtil.hget(redisDao, id);
    }


    private List getOpusEnclosureList(long opusId) {
        // Read-through cache. On a miss, the list is loaded and stored as JSON with the business
        // expiry, but an empty result is not stored, so an opus without enclosures is queried
        // again on each call.
        String cacheKey = OpusCacheConstant.getCacheKey4EnclosureList(opusId);
        if (redisDao.exists(cacheKey)) {
            return RedisUtil.getObjectListValue(redisDao, cacheKey, EnclosureDto.class);
        } else {
            List<EnclosureDto> list = enclosureBizService.queryEnclosure(opusId, FromTypeEnum.OPUS.intKey());
            if (!Util.isEmpty(list)) {
                RedisUtil.setKeyValue(redisDao, cacheKey, JsonUtil.toJson(list), OpusCacheConstant.getBusinessApproxExpireSeconds());
            }
            return list;
        }

    }


    private TopicDto getTopic(long id) {
        String cacheKey = OpusCacheConstant.getCacheKey4Topic(id);
        // On a miss, the topic is loaded and written back with the business expiry, with no check
        // on the loaded value.
        if (redisDao.exists(cacheKey)) {
            return RedisUtil.getObjectValue(redisDao, cacheKey, TopicDto.class);
        }
        TopicDto dto = topicBaseService.get(id);
        RedisUtil.setKeyValue(redisDao, cacheKey, JsonUtil.toJson(dto), OpusCacheConstant.getBusinessApproxExpireSeconds());
        return dto;


    }


    private HistoryDraftDto getHistoryDraft(long id) {
        String cacheKey = OpusCacheConstant.getCacheKey4HistoryDraft(id);
        // On a hit, the JSON is read back as a HistoryDraftDto. On a miss, the draft is loaded by
        // id and cached with Gson for the business expiry.
        if (redisDao.exists(cacheKey)) {
            return RedisUtil.getObjectValue(redisDao, cacheKey, HistoryDraftDto.class);
        }
        HistoryDraftDto historyDraftDto = historyDraftBaseService.get(id);
        RedisUtil.setKeyValue(redisDao, cacheKey, new Gson().toJson(historyDraftDto), OpusCacheConstant.getBusinessApproxExpireSeconds());
        return historyDraftDto;

    }

    // 获取单个作品标题
    public String getOpusTitleById(final long opusId) {

        // Always loads the opus and its draft, then writes the title under the title key with the
        // business expiry and returns it; the cached title is not read here.
        String cacheKey = OpusCacheConstant.getCacheKey4OpusTitle(opusId);

        IdParam idParam = new IdParam();
        idParam.setId(opusId);
        OpusDto opusDto = getOpus(idParam);
        HistoryDraftDto draftDto = getHistoryDraft(opusDto.getHistoryDraftId());
        RedisUtil.setKeyValue(redisDao, cacheKey, draftDto.getTitle(), OpusCacheConstant.getBusinessApproxExpireSeconds());

        return draftDto.getTitle();
    }

    public OpusBizSimpleDto shareDetail(long opusId) {
        // Returns null when no opus matches; otherwise fills it like the hot-opus rows.
        OpusBizSimpleDto opusBizSimpleDto = opusBaseService.findByOpuId(opusId);
        if(!Util.isEmpty(opusBizSimpleDto)){
            setOpusBizSimpleDto(opusBizSimpleDto);
        }
        return opusBizSimpleDto;
    }

    @Override
    public List<UserDailyStatisticsResult> statisticsDailyOpusCount(String day, List<Long> activityIds) {
        return opusBaseService.statisticsDailyOpusCount(day, activityIds);
    }

    public void opusStatus(OpusBatchParam batchParam) {
        // Each id is updated separately with the batch status and its own check time from new
        // Date().
        batchParam.getIds().stream().forEach(e ->{
            OpusUpdateForm opusUpdateForm = new OpusUpdateForm();
            opusUpdateForm.setId(e);
            opusUpdateForm.setStatus(batchParam.getStatus());
            opusUpdateForm.setCheckTime(new Date());
            opusBaseService.update(opusUpdateForm);
        });
    }

    /**
     * Records the back-view flag and stamps the check time on one opus.
     */
    public void opusView(long opusId, int backViewFlag) {
        OpusUpdateForm opusUpdateForm = new OpusUpdateForm();
        opusUpdateForm.setId(opusId);
        opusUpdateForm.setBackViewFlag(backViewFlag);
        opusUpdateForm.setCheckTime(new Date());
        opusBaseService.update(opusUpdateForm);
    }

    @Override
    public void updateUserParticipationInfo(long currentUserId, long activityId) {
        // Delegates to the participation component with this user and activity, passing 0 as the
        // middle argument.
        activityParticipationAop.upsertUserParticipationInfo(currentUserId, 0, activityId);
    }
}
