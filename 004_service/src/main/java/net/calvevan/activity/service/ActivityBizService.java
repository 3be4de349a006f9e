/*
 * Business service for reading activities. It creates, updates and deletes activities and their
 * topics, and builds the list, detail and count views that callers see. A write stores the base
 * activity row first. It then adds child rows keyed by the new id: intro, scope, attachments,
 * subject/term/grade-year properties, books, pictures and a statistics row. An update replaces a
 * child set only when the caller supplies new values for it. A read loads rows from the base
 * services and then fills each one in with friendly file URLs, remaining milliseconds, topic
 * counts, scope lists and creator names, mostly through activitySimpleResultDtos and fileName.
 * Many methods take the user id from SessionLocal, so they need a logged-in session on the calling
 * thread.
 */
package net.calvevan.activity.service;

import com.calvevan.reading.dto.BookDto;
import com.calvevan.reading.service.IBookBaseService;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.classes.dto.ClassDto;
import com.we.base.common.enums.ScopeTypeEnum;
import com.we.base.common.enums.activity.ActivityStatusEnum;
import com.we.base.subject.dto.SubjectDto;
import com.we.base.subject.service.ISubjectBaseService;
import com.we.base.term.dto.TermDto;
import com.we.base.term.service.ITermBaseService;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.biz.user.service.IUserClassService;
import com.we.biz.user.service.IUserDetailService;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.redis.IRedisDao;
import com.we.service.UserCacheService;
import com.we.sso.client.util.SessionLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.activity.dto.ActivityBaseDto;
import net.calvevan.activity.dto.ActivityBizDto;
import net.calvevan.activity.dto.ActivityBizSimpleDto;
import net.calvevan.activity.dto.ActivityBookBizDto;
import net.calvevan.activity.dto.ActivityBookDto;
import net.calvevan.activity.dto.ActivityDetailDto;
import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivityIntroDto;
import net.calvevan.activity.dto.ActivityPictureBizDto;
import net.calvevan.activity.dto.ActivityPictureDto;
import net.calvevan.activity.dto.ActivityPropertyDto;
import net.calvevan.activity.dto.ActivityScopeDto;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.dto.CommentDto;
import net.calvevan.activity.dto.EnclosureDto;
import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;
import net.calvevan.activity.dto.ThemeOpusClassifyBizDto;
import net.calvevan.activity.dto.TopicDto;
import net.calvevan.activity.dto.TopicPropertyDto;
import net.calvevan.activity.dto.TopicScopeDto;
import net.calvevan.activity.dto.TypeDto;
import net.calvevan.activity.entity.TypeEntity;
import net.calvevan.activity.enums.FromTypeEnum;
import net.calvevan.activity.enums.PropertyTypeEnum;
import net.calvevan.activity.enums.TypeKeyEnum;
import net.calvevan.activity.params.ActivityAddBizParam;
import net.calvevan.activity.params.ActivityAddParam;
import net.calvevan.activity.params.ActivityForm;
import net.calvevan.activity.params.ActivityPropertySearchParam;
import net.calvevan.activity.params.ActivityScopeAddParam;
import net.calvevan.activity.params.ActivitySearchParam;
import net.calvevan.activity.params.ActivityUpdateParam;
import net.calvevan.activity.params.CommonParam;
import net.calvevan.activity.params.CountActivityForm;
import net.calvevan.activity.params.EnclosureAdd;
import net.calvevan.activity.params.MyActivityAndOpus;
import net.calvevan.activity.params.MyOpusPagingQueryForm;
import net.calvevan.activity.params.OpusPagingQueryForm;
import net.calvevan.activity.params.PagingQueryForm;
import net.calvevan.activity.params.TopicAddParam;
import net.calvevan.activity.params.TopicPropertyDeleteForm;
import net.calvevan.activity.params.TopicUpdateParam;
import net.calvevan.activity.params.UserDetailForm;
import net.calvevan.activity.params.activityBook.ActivityBookSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureAddParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureUpdateParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifySearchParam;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatSearchParam;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsSearchParam;
import net.calvevan.activity.service.util.ActivityStatisRedisUtil;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "activityBizService". Every field is an injected collaborator, so the class
 * keeps no per-request data of its own. The current user comes from SessionLocal or from the
 * parameters passed in.
 */
@Service("activityBizService")
public class ActivityBizService implements IActivityBizService {

    @Autowired
    TypeBaseService typeBaseService;

    @Autowired
    TopicBaseService topicBaseService;

    @Autowired
    EnclosureBaseService enclosureBaseService;

    @Autowired
    TopicPropertyBaseService topicPropertyBaseService;

    @Autowired
    TopicScopeBaseService topicScopeBaseService;

    @Autowired
    ActivityBaseService activityBaseService;

    @Autowired
    ActivityIntroBaseService activityIntroBaseService;

    @Autowired
    ActivityScopeBaseService activityScopeBaseService;

    @Autowired
    ActivityPropertyBaseService activityPropertyBaseService;

    @Autowired
    ITermBaseService termBaseService;

    @Autowired
    ISubjectBaseService subjectBaseService;

    @Autowired
    ActivityUserBaseService activityUserBaseService;

    @Autowired
    IUserClassService userClassService;

    @Autowired
    ActivityStatisBaseService activityStatisBaseService;

    @Autowired
    CommentBaseService commentBaseService;

    @Autowired
    OpusBaseService opusBaseService;

    @Autowired
    DiscussBizService discussBizService;

    /**
     * Turns stored relative file paths into friendly URLs. Cover, home, attachment and picture
     * paths returned to callers pass through it, mostly via fileName.
     */
    @Autowired
    FilePathService filePathService;

    /**
     * Cached lookups of a user's school (region codes, id, name), class list and detail record.
     * The scope matching, test-type choice and creator-name filling below all read from here.
     */
    @Autowired
    UserCacheService userCacheService;

    @Autowired
    IUserDetailService userDetailService;

    /**
     * Used only by getStatisticsResult, which reads activity statistics from a Redis hash instead
     * of going through the statistics base service.
     */
    @Autowired
    IRedisDao redisDao ;

    /**
     * Handles classify entries. This class addresses an activity's entries by the activity id
     * together with source type 2.
     */
    @Autowired
    private IThemeTemplateBizService themeTemplateBizService;
    @Autowired
    private IActivityBookBaseService activityBookBaseService;
    @Autowired
    private IActivityPictureBaseService activityPictureBaseService;
    @Autowired
    private IBookBaseService bookBaseService;
    @Autowired
    private IThemeOpusFormatBaseService themeOpusFormatBaseService;
    @Autowired
    private IThemeOpusParticipantsBaseService themeOpusParticipantsBaseService;

    /**
     * Builds a filter entity for type rows that are not marked deleted and whose key is the OPUS
     * key, and returns every match without paging.
     */
    public List<TypeDto> queryAllOpusType(){
        TypeEntity typeEntity = new TypeEntity();
        typeEntity.setDeleteMark(false);
        typeEntity.setKey(TypeKeyEnum.OPUS.key());
        return typeBaseService.listAll(typeEntity);
    }

    /**
     * Lets allActivities do the filtering, test-type handling and row filling, then converts each
     * row to ActivityBizSimpleDto. The returned page is the caller's page, so its totals are the
     * ones the allActivities query set.
     */
    public Page<ActivityBizSimpleDto> pagingQuery(PagingQueryForm form, Page page) {
        return page.setList(BeanTransferUtil.toList(allActivities(form, page).getList(), ActivityBizSimpleDto.class));
    }

    /**
     * Returns a friendly URL for a stored relative path, or "" when the path is null or empty,
     * without calling the file service. Callers can therefore pass a missing cover or home path
     * straight in and get an empty string back.
     */
    public String fileName(String fileName){
        if(!Util.isEmpty(fileName)) {
            return filePathService.GetFriendlyURLString(fileName);
        }else{
            return "";
        }
    }
    /**
     * @inheritDoc
     */
    public Page<ActivitySimpleResultDto> queryIJoined(PagingQueryForm param, Page page) {
        // Any createId the caller put in param is overwritten with the session user's id before
        // the query runs, so the result is always the logged-in user's joined activities. my,
        // myTeacher and myCountTeacher all depend on this.
        long createId = SessionLocal.getUser().getId();
        param.setCreateId(createId);
        List<ActivitySimpleResultDto> activitySimpleResultDto = activityUserBaseService.findByCreateId(param, page);
        return page.setList(activitySimpleResultDtos(activitySimpleResultDto));
    }

    /**
     * @inheritDoc
     */
    public Page<ActivitySimpleResultDto> queryMyDraft(PagingQueryForm param, Page page) {
        // The user id is passed as a separate argument and param is left unchanged. The returned
        // page is the same page object, with its list replaced by the filled-in rows.
        long createId = SessionLocal.getUser().getId();
        List<ActivitySimpleResultDto> activitySimpleResultDto = activityBaseService.findMyDraft(createId, param, page);
        return page.setList(activitySimpleResultDtos(activitySimpleResultDto));
    }
    /**
     * @inheritDoc
     */
    public Page<ActivitySimpleResultDto> queryICreated(PagingQueryForm param,Page page) {
        // Same shape as queryMyDraft, but goes through findCreatId. listActivityPage uses that
        // same base query with a creator id from the caller instead of the session user.
        long createId = SessionLocal.getUser().getId();
        List<ActivitySimpleResultDto> activitySimpleResultDto = activityBaseService.findCreatId(createId,param,page);
        return  page.setList(activitySimpleResultDtos(activitySimpleResultDto));
    }

    /**
     * Fills in the rows in place and returns the very list it was given. Rows that Util.isEmpty
     * treats as empty are skipped. Each remaining row costs one URL conversion when it has a cover
     * and one topic count query, so a page of 20 rows can issue 40 extra calls.
     */
    public List<ActivitySimpleResultDto> activitySimpleResultDtos(List<ActivitySimpleResultDto> activitySimpleResultDto){

        activitySimpleResultDto.stream().forEach(e -> {
            if (!Util.isEmpty(e)) {
                if (!Util.isEmpty(e.getCoverPath())) {
                    String coverPath = filePathService.GetFriendlyURLString(e.getCoverPath());
                    e.setCoverPath(coverPath);
                }
                // The string-typed remainingMillis overload is used because these rows carry begin
                // and end times as formatted strings rather than Dates.
                e.setDaysRemaining(remainingMillis(e));
                //主题作品
                int number = topicBaseService.countByActivity(e.getId());
                e.setTopicNumber(Long.valueOf(number));
            }
        });
        return  activitySimpleResultDto;
    }
    /**
     * 判断活动的剩余时间
     *
     * @param e
     * @return
     */
    public long remainingMillis(ActivitySimpleResultDto e) {
        // Returns 0 when either time string is missing or when the status equals the FINISH key.
        // Otherwise it returns the milliseconds from now until the parsed end time; the begin time
        // is only checked for presence. An end time one hour ahead yields about 3,600,000. For a
        // past end time, whatever DateUtil.millisBetween returns is passed through without
        // clamping.
        if (!Util.isEmpty(e.getBeginTime()) && !Util.isEmpty(e.getEndTime())) {
            if (e.getStatus() != ActivityStatusEnum.FINISH.getIntkey()) {
               return  DateUtil.millisBetween(new Date(), DateUtil.string2Date(e.getEndTime()));
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }

    /**
     * 返回剩余的时间
     * @param e
     * @return
     */
    public long remainingMillis(ActivityDto e) {
        // Date-typed twin of the overload above. It checks only the DTO itself and the FINISH
        // status, not the end time, and hands the stored end Date straight to
        // DateUtil.millisBetween. getActivity, getPopularWorks and recommendedActivities use this
        // version.
        if (!Util.isEmpty(e) ) {
            if (e.getStatus() != ActivityStatusEnum.FINISH.getIntkey()) {
                return  DateUtil.millisBetween(new Date(), e.getEndTime());
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }

    /**
     * Returns 0 without touching any table when the id does not resolve to an activity. Otherwise
     * it deletes the child rows first (scope, format, participants, classify, books, pictures) and
     * the base row last. The value returned is only the base delete count.
     */
    @Override
    public int del(Long idParam) {
        ActivityDto activityDto = activityBaseService.findId(idParam, new PagingQueryForm());
        if (Util.isEmpty(activityDto)) {
            return 0;
        }
        //删除活动范围
        activityScopeBaseService.deleteByactivity(idParam);
        //删除主题格式
        ThemeOpusFormatSearchParam themeOpusFormatSearchParam = new ThemeOpusFormatSearchParam();
        themeOpusFormatSearchParam.setSourceId(idParam);
        // Source type 2 is paired with the activity id as the source id. addRequire deletes format
        // and participant rows with the same pair, and the classify deletion below and getRequire
        // pass the same 2.
        themeOpusFormatSearchParam.setType(2);
        themeOpusFormatBaseService.delByParam(themeOpusFormatSearchParam);
        //删除活动参与者
        ThemeOpusParticipantsSearchParam themeOpusParticipantsSearchParam = new ThemeOpusParticipantsSearchParam();
        themeOpusParticipantsSearchParam.setSourceId(idParam);
        themeOpusParticipantsSearchParam.setType(2);
        themeOpusParticipantsBaseService.delByParam(themeOpusParticipantsSearchParam);
        //删除分类
        themeTemplateBizService.delClassifyBySourceId(idParam, 2);
        //删除书籍
        activityBookBaseService.delByParam(new ActivityBookSearchParam(idParam));
        //删除封面图及后面的图片
        activityPictureBaseService.delByParam(new ActivityPictureSearchParam(idParam));
        // Runs after every child deletion keyed by this id. A result of 1 reports only the
        // activity row, not how many child rows went with it.
        return activityBaseService.delete(idParam);
    }

    /**
     * Builds an update param that carries only the id and the new status, and returns the base
     * service's update count. finishCreate follows the same pattern with the NEW status.
     */
    @Override
    public int setStatus(Long id, int status) {
        ActivityUpdateParam activityUpdateParam = new ActivityUpdateParam();
        activityUpdateParam.setId(id);
        activityUpdateParam.setStatus(status);
        return activityBaseService.update(activityUpdateParam);
    }

    /**
     * Expects an existing activity id, because the loaded DTO is dereferenced without a null
     * check. It merges the base row, attachments, scope, properties and intro into one
     * ActivityBaseDto. getDetailInfo starts from this result.
     */
    @Override
    public ActivityBaseDto getBaseInfo(Long idParam) {
        ActivityDto activityDto = activityBaseService.findId(idParam, new PagingQueryForm());
        ActivityBaseDto activityBaseDto = BeanTransferUtil.toObject(activityDto, ActivityBaseDto.class);
        // The *AbsolutePath fields keep the stored relative path, while homePath and coverPath
        // receive the friendly URL. All four blocks read from activityDto rather than from the
        // target, so their order does not matter.
        if (!Util.isEmpty(activityDto.getHomePath())) {
            activityBaseDto.setHomeAbsolutePath(activityDto.getHomePath());
        }
        if (!Util.isEmpty(activityDto.getCoverPath())) {
            activityBaseDto.setCoverAbsolutePath(activityDto.getCoverPath());
        }
        if (!Util.isEmpty(activityDto.getHomePath())) {
            activityBaseDto.setHomePath(fileName(activityDto.getHomePath()));
        }
        if (!Util.isEmpty(activityDto.getCoverPath())) {
            activityBaseDto.setCoverPath(fileName(activityDto.getCoverPath()));
        }

        //附件
        activityBaseDto.setEnclosureList(enclosureDto(activityDto));
        //活动范围
        List<ActivityScopeDto> activity = activityScopeBaseService.findActivity(activityDto.getId(), new PagingQueryForm());
        // Every scope row adds its scopeId to the list, but scopeTypeId is overwritten per row, so
        // the last row's type is the one returned. addActivity and updateActivity give all rows of
        // one activity the same type.
        if (!Util.isEmpty(activity)) {
            List<String> scopeIds = new ArrayList<>();
            activity.stream().forEach(e ->{
                activityBaseDto.setScopeTypeId(e.getScopeTypeId());
                scopeIds.add(e.getScopeId());
            });
            activityBaseDto.setScopeId(scopeIds);
        }

        //活动属性
        List<ActivityPropertyDto> byActivityById = activityPropertyBaseService.findByActivityById(activityDto.getId());
        // Property values are stored as strings and parsed back according to their type; a
        // non-numeric value would make Long.valueOf or Integer.valueOf throw. For example, rows
        // (TERM,"3") and (SUBJECT,"12") give termId [3] and subjectId [12]. Property types other
        // than these three are ignored.
        if (!Util.isEmpty(byActivityById)) {
            List<Long> subjectId = new ArrayList<>();
            List<Long> termId = new ArrayList<>();
            List<Integer> gradeYearId = new ArrayList<>();
            byActivityById.stream().forEach(e -> {
                if (e.getPropertyType() == PropertyTypeEnum.TERM.intKey()) {
                    termId.add(Long.valueOf(e.getPropertyValue()));
                } else if (e.getPropertyType() == PropertyTypeEnum.SUBJECT.intKey()) {
                    subjectId.add(Long.valueOf(e.getPropertyValue()));
                } else if (e.getPropertyType() == PropertyTypeEnum.GRADE_YEAR.intKey()) {
                    gradeYearId.add(Integer.valueOf(e.getPropertyValue()));
                }
            });
            // Each lookup runs only for a non-empty id list, so an activity with, say, subjects
            // but no terms makes no term query and leaves termIdList unset.
            if (!Util.isEmpty(termId)) {
                List<TermDto> bylists = termBaseService.findBylists(termId);
                activityBaseDto.setTermIdList(bylists);
            }
            if (!Util.isEmpty(subjectId)) {
                List<SubjectDto> bySubjectDto = subjectBaseService.findBySubjectDto(subjectId);
                activityBaseDto.setSubjectIdList(bySubjectDto);
            }
            if (!Util.isEmpty(gradeYearId)) {
                activityBaseDto.setGradeYearList(gradeYearId);
            }
        }

        //活动简介
        ActivityIntroDto activityIntroDto = activityIntroBaseService.findByActivityById(activityDto.getId());
        // The intro is stored in its own table keyed by activity id. When no intro row exists, the
        // intro field stays unset instead of becoming an empty string.
        if (!Util.isEmpty(activityIntroDto)) {
            activityBaseDto.setIntro(activityIntroDto.getIntro());
        }


        return activityBaseDto;
    }

    /**
     * 根据活动得到用户关联各级的活动附件
     *
     * @param activityDto
     * @return
     */
    public List<EnclosureDto> enclosureDto(ActivityDto activityDto) {
        // Returns the activity's attachments with display URLs. The list comes back as the
        // enclosure service produced it, and each element is changed in place.
        List<EnclosureDto> enclosureDtos = enclosureBaseService.queryEnclosure(activityDto.getId(), FromTypeEnum.ACTIVITY.intKey());
        if (!Util.isEmpty(enclosureDtos)) {
            // relativePath must be copied before path is overwritten, since both live on the same
            // object. Each element is handled by exactly one worker of the parallel stream, so
            // nothing is shared between threads.
            enclosureDtos.parallelStream().forEach(e -> {
                e.setRelativePath(e.getPath());
                e.setPath(fileName(e.getPath()));
            });
        }
        return enclosureDtos;
    }

    /**
     * Requires a session user. The insert of the activity comes first because every later row
     * needs its generated id. After that the method links topics, then adds the intro, scope rows
     * with region codes, attachments, subject/term/grade-year properties and an empty statistics
     * row. Each optional list is skipped when empty.
     */
    @Override
    public void addActivity(ActivityAddParam addParam) {
        long createId = SessionLocal.getUser().getId();
        /*key 省市区id，Id schoolId  classId grades(当前那个级别) */
        UserDetailForm userDetail = getUserDetail();
        //添加活动
        addParam.setCreaterId(createId);
        // The returned DTO's id becomes the activity id, fromId or foreign key of every row
        // written below, so this call must stay first.
        ActivityDto activity = activityBaseService.add(addParam);

        //将topic关联到活动
        if (!Util.isEmpty(addParam.getTopicId())) {
            // Existing topics are moved to the new activity by updating their activityId. Topic
            // ids that resolve to nothing are skipped silently.
            addParam.getTopicId().stream().forEach(e -> {
                TopicDto topic = topicBaseService.getTopic(e);
                if (!Util.isEmpty(topic)) {
                    topic.setActivityId(activity.getId());
                    topicBaseService.update(topic);
                }
            });
        }

        //新增活动简介
        if (!Util.isEmpty(addParam.getIntro())) {
            ActivityIntroDto activityIntroDto = new ActivityIntroDto();
            activityIntroDto.setActivityId(activity.getId());
            activityIntroDto.setIntro(addParam.getIntro());
            activityIntroBaseService.add(activityIntroDto);
        }

        //添加活动范围
        List<String> scopeId = addParam.getScopeId();
        // One scope row is written per scope id, all with the same scopeTypeId. The province code
        // is set whenever user detail is present. City, area and school are each filled only when
        // scopeTypeId is at least the key of that ScopeTypeEnum level, and each threshold is
        // checked on its own.
        if (!Util.isEmpty(scopeId)) {
            scopeId.stream().forEach(e -> {
                ActivityScopeDto activityScopeDto = new ActivityScopeDto();
                activityScopeDto.setActivityId(activity.getId());
                activityScopeDto.setScopeTypeId(addParam.getScopeTypeId());
                activityScopeDto.setScopeId(e);
                if(!Util.isEmpty(userDetail)) {
                    activityScopeDto.setProvinceCode(userDetail.getProvinceCode());
                    if(ScopeTypeEnum.CITY.intKey() <= (addParam.getScopeTypeId())){
                        activityScopeDto.setCityCode(userDetail.getCityCode());
                    }
                    if(ScopeTypeEnum.AREA.intKey() <= (addParam.getScopeTypeId())){
                        activityScopeDto.setAreaCode((userDetail.getAreaCode()));
                    }
                    if(ScopeTypeEnum.SCHOOL.intKey() <= (addParam.getScopeTypeId())){
                        activityScopeDto.setSchoolId(userDetail.getSchoolId());
                    }
                }

                activityScopeBaseService.add(activityScopeDto);
            });
        }
        /*添加附件*/
        List<EnclosureAdd> enclosureList = addParam.getEnclosureList();
        // Each attachment from the request is changed in place to point at the activity as both
        // fromId and activityId, with type ACTIVITY. It also gets the creator and the session
        // user's province, city, area, school, first class and that class's grades as the
        // enrollment year.
        if (!Util.isEmpty(enclosureList)) {
            enclosureList.stream().forEach(e -> {
                e.setFromId(activity.getId());
                e.setFromType(FromTypeEnum.ACTIVITY.intKey());
                e.setActivityId(activity.getId());
                e.setCreaterId(createId);
                if(!Util.isEmpty(userDetail)){
                    e.setProvinceCode(userDetail.getProvinceCode());
                    e.setCityCode(userDetail.getCityCode());
                    e.setAreaCode(userDetail.getAreaCode());
                    e.setSchoolId(userDetail.getSchoolId());
                    e.setClassId(userDetail.getClassId());
                    e.setEnrollmentYear(userDetail.getEnrollmentYear());
                }
                enclosureBaseService.add(e);
            });
        }

        //添加活动学科
        List<Long> subjectIdList = addParam.getSubjectIdList();
        // Properties are stored as (activity, type, value-as-string) rows. getBaseInfo parses the
        // value back according to the type, so a subject id 12 becomes "12" here and 12L on read.
        if (!Util.isEmpty(subjectIdList)) {
            subjectIdList.stream().forEach(e -> {
                ActivityPropertyDto activityPropertyDto = new ActivityPropertyDto();
                activityPropertyDto.setActivityId(activity.getId());
                activityPropertyDto.setPropertyType(PropertyTypeEnum.SUBJECT.intKey());
                activityPropertyDto.setPropertyValue(String.valueOf(e));
                activityPropertyBaseService.add(activityPropertyDto);
            });
        }

        //添加学段
        List<Long> termIdList = addParam.getTermIdList();
        if (!Util.isEmpty(termIdList)) {
            termIdList.stream().forEach(e -> {
                ActivityPropertyDto activityPropertyDto = new ActivityPropertyDto();
                activityPropertyDto.setActivityId(activity.getId());
                activityPropertyDto.setPropertyType(PropertyTypeEnum.TERM.intKey());
                activityPropertyDto.setPropertyValue(String.valueOf(e));
                activityPropertyBaseService.add(activityPropertyDto);
            });
        }

        //学段对应的年级
        List<Integer> gradeYearList = addParam.getGradeYearList();
        if (!Util.isEmpty(gradeYearList)) {
            gradeYearList.stream().forEach(e -> {
                ActivityPropertyDto activityPropertyDto = new ActivityPropertyDto();
                activityPropertyDto.setActivityId(activity.getId());
                activityPropertyDto.setPropertyType(PropertyTypeEnum.GRADE_YEAR.intKey());
                activityPropertyDto.setPropertyValue(String.valueOf(e));
                activityPropertyBaseService.add(activityPropertyDto);
            });
        }

        //初始化活动统计记录
        ActivityStatisDto activityStatisDto = new ActivityStatisDto();
        // Writes a statistics row holding only the activity id. getPopularWorks and
        // recommendedActivities look statistics up by activity id and leave the counters unset
        // when no row exists.
        activityStatisDto.setActivityId(activity.getId());

        activityStatisBaseService.add(activityStatisDto);

    }

    /**
     * Expands getBaseInfo with the linked topics and a participant figure. Unlike remainingMillis,
     * the remaining time here is recomputed from the end-time string without looking at the
     * status, so a finished activity does not get 0.
     */
    @Override
    public ActivityDetailDto getDetailInfo(Long id) {
        ActivityBaseDto baseInfo = getBaseInfo(id);
        //剩余日期
        baseInfo.setDaysRemaining(DateUtil.millisBetween(new Date(), DateUtil.string2Date(baseInfo.getEndTime())));
        ActivityDetailDto activityDetailDto = BeanTransferUtil.toObject(baseInfo, ActivityDetailDto.class);
        //主题
        List<TopicDto> topics = topicBaseService.getActivity(id);

        activityDetailDto.setTopicList(topics);

        //活动参与人数
        ActivityStatisDto byActivityId = activityUserBaseService.staticTotalNumberForActivity(id);
        if (!Util.isEmpty(byActivityId)) {
            // The participant number is the participantTime counter multiplied by five, so a
            // counter of 12 yields 60. It stays unset when no statistics row comes back.
            activityDetailDto.setParticipantNumber(byActivityId.getParticipantTime() * 5);
        }

        return activityDetailDto;
    }

    /**
     * Sets the creator to the session user and updates the base row. A child set is replaced only
     * when the matching list or intro is non-empty; otherwise existing rows are kept. Attachments
     * are the exception: a null or empty list removes all of the activity's attachments. Topics in
     * the request are linked, but topics not listed are not unlinked here.
     */
    @Override
    public void updateActivity(ActivityUpdateParam updateParam) {
        long createId = SessionLocal.getUser().getId();
        updateParam.setCreaterId(createId);
        //添加活动更新
        activityBaseService.update(updateParam);
        //添加活动附件
        List<EnclosureAdd> enclosureList = updateParam.getEnclosureList();
        if (!Util.isEmpty(enclosureList)) {
            // Existing attachments are deleted before the new ones are inserted, so the request's
            // list becomes the complete set for this activity.
            enclosureBaseService.deleteByFrom(FromTypeEnum.ACTIVITY.intKey(), updateParam.getId());
            enclosureList.stream().forEach(e -> {
                e.setFromId(updateParam.getId());
                e.setFromType(FromTypeEnum.ACTIVITY.intKey());
                e.setActivityId(updateParam.getId());
                e.setCreaterId(createId);
                // The session user's school and class details are fetched again for each
                // attachment, so the cache is read once per element even though the values are the
                // same.
                UserDetailForm userDetail = getUserDetail();
                e.setProvinceCode(userDetail.getProvinceCode());
                e.setCityCode(userDetail.getCityCode());
                e.setAreaCode(userDetail.getAreaCode());
                e.setSchoolId(userDetail.getSchoolId());
                e.setClassId(userDetail.getClassId());
                e.setEnrollmentYear(userDetail.getEnrollmentYear());

                enclosureBaseService.add(e);
            });
        } else {
            // Delete runs only when attachments exist, which makes an empty list mean "remove all"
            // while avoiding a delete call when there is nothing stored.
            List<EnclosureDto> enclosureDtos = enclosureBaseService.queryEnclosure(updateParam.getId(), FromTypeEnum.ACTIVITY.intKey());
            if (!Util.isEmpty(enclosureDtos)) {
                enclosureBaseService.deleteByFrom(FromTypeEnum.ACTIVITY.intKey(), updateParam.getId());
            }
        }
        //将topic关联到活动
        if (!Util.isEmpty(updateParam.getTopicId())) {
            updateParam.getTopicId().stream().forEach(e -> {
                TopicDto topicDto = topicBaseService.getTopic(e);
                if (!Util.isEmpty(topicDto)) {
                    topicDto.setActivityId(updateParam.getId());
                    topicBaseService.update(topicDto);
                }


            });
        }

        //添加活动简介
        if (!Util.isEmpty(updateParam.getIntro())) {
            // The old intro is deleted and a fresh row is inserted instead of being updated in
            // place, so the activity ends up with exactly this intro.
            activityIntroBaseService.deleteByActivityId(updateParam.getId());
            ActivityIntroDto activityIntroDto = new ActivityIntroDto();
            activityIntroDto.setActivityId(updateParam.getId());
            activityIntroDto.setIntro(updateParam.getIntro());
            activityIntroBaseService.add(activityIntroDto);
        }

        //更新活动的范围
        List<String> scopeId = updateParam.getScopeId();
        if (!Util.isEmpty(scopeId)) {
            // The scope rows are removed and rewritten. The replacement rows carry only the
            // activity id, scope type and scope id; the region codes that addActivity sets are not
            // filled here.
            activityScopeBaseService.deleteByactivity(updateParam.getId());
            scopeId.stream().forEach(e -> {
                ActivityScopeDto activityScopeDto = new ActivityScopeDto();
                activityScopeDto.setActivityId(updateParam.getId());
                activityScopeDto.setScopeTypeId(updateParam.getScopeTypeId());
                activityScopeDto.setScopeId(e);

                activityScopeBaseService.add(activityScopeDto);
            });
        }

        //添加活动学科
        List<Long> subjectIdList = updateParam.getSubjectIdList();
        if (!Util.isEmpty(subjectIdList)) {
            // Each property type is deleted and rewritten on its own, so sending only subjects
            // leaves the stored terms and grade years untouched.
            activityPropertyBaseService.deleteByActivity(updateParam.getId(), PropertyTypeEnum.SUBJECT.intKey());
            subjectIdList.stream().forEach(e -> {
                ActivityPropertyDto activityPropertyDto = new ActivityPropertyDto();
                activityPropertyDto.setActivityId(updateParam.getId());
                activityPropertyDto.setPropertyType(PropertyTypeEnum.SUBJECT.intKey());
                activityPropertyDto.setPropertyValue(String.valueOf(e));
                activityPropertyBaseService.add(activityPropertyDto);
            });
        }

        //添加学段
        List<Long> termIdList = updateParam.getTermIdList();
        if (!Util.isEmpty(termIdList)) {
            activityPropertyBaseService.deleteByActivity(updateParam.getId(), PropertyTypeEnum.TERM.intKey());
            termIdList.stream().forEach(e -> {
                ActivityPropertyDto activityPropertyDto = new ActivityPropertyDto();
                activityPropertyDto.setActivityId(updateParam.getId());
                activityPropertyDto.setPropertyType(PropertyTypeEnum.TERM.intKey());
                activityPropertyDto.setPropertyValue(String.valueOf(e));
                activityPropertyBaseService.add(activityPropertyDto);
            });
        }

        //添加学段对应的年级
        List<Integer> gradeYearList = updateParam.getGradeYearList();
        if (!Util.isEmpty(gradeYearList)) {
            activityPropertyBaseService.deleteByActivity(updateParam.getId(), PropertyTypeEnum.GRADE_YEAR.intKey());
            gradeYearList.stream().forEach(e -> {
                ActivityPropertyDto activityPropertyDto = new ActivityPropertyDto();
                activityPropertyDto.setActivityId(updateParam.getId());
                activityPropertyDto.setPropertyType(PropertyTypeEnum.GRADE_YEAR.intKey());
                activityPropertyDto.setPropertyValue(String.valueOf(e));
                activityPropertyBaseService.add(activityPropertyDto);
            });
        }

    }

    /**
     * Inserts the topic and then writes its attachments, scope rows and subject/term/grade-year
     * properties in that order, all keyed by the new topic id. The returned topic carries the
     * resolved subject and term DTOs. Those fields are null when the request had no subjects or
     * terms, because saveSubject and saveTerm return null in that case.
     */
    @Override
    public TopicDto addTopic(TopicAddParam addParam) {

        TopicDto topic = topicBaseService.add(addParam);
        /**
         * 保存附件
         */
        saveEnclosure(topic, addParam);

        /**
         * 保存范围
         */
        saveTopicScope(topic, addParam);

        /**
         * 保存学段学科年级等属性
         */
        List<SubjectDto> subjectDtos = saveSubject(topic, addParam);

        List<TermDto> termDtos = saveTerm(topic, addParam);

        List<TopicPropertyDto> topicPropertyDtos = saveGradeYear(topic, addParam);

        // A synchronized list is needed because the parallel stream adds from several threads. The
        // grade-year ids may come out in any order, so an input of [1, 2] can return [2, 1].
        List<Integer> ids = Collections.synchronizedList(new ArrayList<>());
        topicPropertyDtos.parallelStream().forEach(e -> ids.add(Integer.valueOf(e.getPropertyValue())));
        topic.setGradeYearList(ids);
        topic.setSubjectIdList(subjectDtos);
        topic.setTermIdList(termDtos);
        return topic;
    }

    /**
     * Writes one grade-year property row per value, tagged with the activity id taken from the
     * parameter, and returns the stored DTOs. An empty or missing list writes nothing and returns
     * an empty list rather than null.
     */
    private List<TopicPropertyDto> saveGradeYear(TopicDto topic, TopicAddParam addParam) {
        List<Integer> gradeYearList = addParam.getGradeYearList();
        List<TopicPropertyDto> topicPropertyDtos = new ArrayList<>();
        if (!Util.isEmpty(gradeYearList)) {
            gradeYearList.stream().forEach(e -> {
                TopicPropertyDto topicPropertyDto = new TopicPropertyDto();
                topicPropertyDto.setActivityId(addParam.getActivityId());
                topicPropertyDto.setTopicId(topic.getId());
                topicPropertyDto.setPropertyType(PropertyTypeEnum.GRADE_YEAR.intKey());
                topicPropertyDto.setPropertyValue(String.valueOf(e));

                topicPropertyDtos.add(topicPropertyBaseService.add(topicPropertyDto));
            });
        }
        return topicPropertyDtos;

    }


    /**
     * Writes term property rows, then resolves the same ids to term DTOs for the caller. An empty
     * or missing list returns null and makes no term lookup.
     */
    private List<TermDto> saveTerm(TopicDto topic, TopicAddParam addParam) {
        List<Long> termIdList = addParam.getTermIdList();
        if (!Util.isEmpty(termIdList)) {
            termIdList.stream().forEach(e -> {
                TopicPropertyDto topicPropertyDto = new TopicPropertyDto();
                topicPropertyDto.setActivityId(addParam.getActivityId());
                topicPropertyDto.setTopicId(topic.getId());
                topicPropertyDto.setPropertyType(PropertyTypeEnum.TERM.intKey());
                topicPropertyDto.setPropertyValue(String.valueOf(e));
                topicPropertyBaseService.add(topicPropertyDto);
            });
        }
        if (!Util.isEmpty(termIdList)) {
            return termBaseService.findBylists(termIdList);
        }
        return null;
    }

    /**
     * Subject counterpart of saveTerm: writes one property row per subject id and resolves the ids
     * to subject DTOs, returning null when there are no ids.
     */
    private List<SubjectDto> saveSubject(TopicDto topic, TopicAddParam addParam) {
        List<Long> subjectIdList = addParam.getSubjectIdList();
        if (!Util.isEmpty(subjectIdList)) {
            subjectIdList.stream().forEach(e -> {
                TopicPropertyDto topicPropertyDto = new TopicPropertyDto();
                topicPropertyDto.setActivityId(addParam.getActivityId());
                topicPropertyDto.setTopicId(topic.getId());
                topicPropertyDto.setPropertyType(PropertyTypeEnum.SUBJECT.intKey());
                topicPropertyDto.setPropertyValue(String.valueOf(e));

                topicPropertyBaseService.add(topicPropertyDto);
            });
        }
        if (!Util.isEmpty(subjectIdList)) {
            return subjectBaseService.findBySubjectDto(subjectIdList);
        }
        return null;
    }

    /**
     * Writes one scope row per scope id, all sharing the request's scopeTypeId. Unlike activity
     * scope rows, no region codes are stored.
     */
    private void saveTopicScope(TopicDto topic, TopicAddParam addParam) {
        List<String> scopeId = addParam.getScopeId();
        if (!Util.isEmpty(scopeId)) {
            scopeId.stream().forEach(e -> {
                TopicScopeDto topicScopeDto = new TopicScopeDto();
                topicScopeDto.setTopicId(topic.getId());
                topicScopeDto.setScopeId(e);
                topicScopeDto.setScopeTypeId(addParam.getScopeTypeId());

                topicScopeBaseService.add(topicScopeDto);
            });
        }
    }

    /**
     * Reads the session user before checking the list, so it needs a logged-in user even when
     * there are no attachments. Each attachment is tagged as a TOPIC attachment of this topic,
     * with the activity id taken from topic.getActivityId(). updateTopic also calls it with a
     * TopicDto copied from the update param.
     */
    public void saveEnclosure(TopicDto topic, TopicAddParam addParam) {
        List<EnclosureAdd> enclosureList = addParam.getEnclosureList();
        long createId = SessionLocal.getUser().getId();
        if (!Util.isEmpty(enclosureList)) {
            enclosureList.stream().forEach(e -> {

                e.setFromId(topic.getId());
                e.setFromType(FromTypeEnum.TOPIC.intKey());
                e.setActivityId(topic.getActivityId());
                e.setCreaterId(createId);
                UserDetailForm userDetail = getUserDetail();
                e.setProvinceCode(userDetail.getProvinceCode());
                e.setCityCode(userDetail.getCityCode());
                e.setAreaCode(userDetail.getAreaCode());
                e.setSchoolId(userDetail.getSchoolId());
                e.setClassId(userDetail.getClassId());
                e.setEnrollmentYear(userDetail.getEnrollmentYear());

                enclosureBaseService.add(e);
            });
        }
    }

    /**
     * Deletes only the topic row through the base service. Its attachments, properties and scope
     * rows are not touched by this method.
     */
    @Override
    public int delTopic(Long idParam) {
        return topicBaseService.delete(idParam);
    }

    /**
     * Updates the topic row, then replaces or clears its attachments the same way updateActivity
     * does. It replaces each property type only when that list is supplied. Topic scope rows are
     * not changed here.
     */
    @Override
    public void updateTopic(TopicUpdateParam updateParam) {
        topicBaseService.update(updateParam);

        /*保存附件*/
        List<EnclosureAdd> enclosureList = updateParam.getEnclosureList();
        if (!Util.isEmpty(enclosureList)) {
            enclosureBaseService.deleteByFrom(FromTypeEnum.TOPIC.intKey(), updateParam.getId());
            // The update param is copied into both a TopicDto and a TopicAddParam so saveEnclosure
            // can be reused. The id, activity id and attachment list therefore have to carry over
            // through BeanTransferUtil under matching property names.
            saveEnclosure(BeanTransferUtil.toObject(updateParam, TopicDto.class), BeanTransferUtil.toObject(updateParam, TopicAddParam.class));
        } else {
            List<EnclosureDto> enclosureDtos = enclosureBaseService.queryEnclosure(updateParam.getId(), FromTypeEnum.TOPIC.intKey());
            if (!Util.isEmpty(enclosureDtos)) {
                enclosureBaseService.deleteByFrom(FromTypeEnum.TOPIC.intKey(), updateParam.getId());
            }
        }
        deleteSubject(updateParam);

        deleteTerm(updateParam);
        deleteGradeYear(updateParam);

    }

    /**
     * Replaces the topic's grade-year rows only when a non-empty list is supplied: it deletes by
     * topic and GRADE_YEAR type, then re-inserts through saveGradeYear. A null or empty list keeps
     * the stored rows.
     */
    private void deleteGradeYear(TopicUpdateParam updateParam) {
        List<Integer> gradeYearList = updateParam.getGradeYearList();
        if (!Util.isEmpty(gradeYearList)) {
            TopicPropertyDeleteForm topicPropertyDeleteForm=new TopicPropertyDeleteForm();
            topicPropertyDeleteForm.setTopicId(updateParam.getId());
            topicPropertyDeleteForm.setPropertyType(PropertyTypeEnum.GRADE_YEAR.intKey());
            topicPropertyBaseService.deleteBytopic(topicPropertyDeleteForm);
            saveGradeYear(BeanTransferUtil.toObject(updateParam, TopicDto.class), BeanTransferUtil.toObject(updateParam, TopicAddParam.class));

        }
    }

    /**
     * Same replace-when-supplied rule for TERM rows; the term DTOs that saveTerm resolves are
     * discarded.
     */
    private void deleteTerm(TopicUpdateParam updateParam) {
        List<Long> termIdList = updateParam.getTermIdList();
        if (!Util.isEmpty(termIdList)) {
            TopicPropertyDeleteForm topicPropertyDeleteForm=new TopicPropertyDeleteForm();
            topicPropertyDeleteForm.setTopicId(updateParam.getId());
            topicPropertyDeleteForm.setPropertyType(PropertyTypeEnum.TERM.intKey());
            topicPropertyBaseService.deleteBytopic(topicPropertyDeleteForm);
            saveTerm(BeanTransferUtil.toObject(updateParam, TopicDto.class), BeanTransferUtil.toObject(updateParam, TopicAddParam.class));

        }
    }

    /**
     * Same replace-when-supplied rule for SUBJECT rows; the subject DTOs that saveSubject returns
     * are discarded.
     */
    private void deleteSubject(TopicUpdateParam updateParam) {
        List<Long> subjectIdList = updateParam.getSubjectIdList();
        if (!Util.isEmpty(subjectIdList)) {
            TopicPropertyDeleteForm topicPropertyDeleteForm=new TopicPropertyDeleteForm();
            topicPropertyDeleteForm.setTopicId(updateParam.getId());
            topicPropertyDeleteForm.setPropertyType(PropertyTypeEnum.SUBJECT.intKey());
            topicPropertyBaseService.deleteBytopic(topicPropertyDeleteForm);
            saveSubject(BeanTransferUtil.toObject(updateParam, TopicDto.class), BeanTransferUtil.toObject(updateParam, TopicAddParam.class));
        }
    }

    /**
     * Returns whatever the base service gives for a missing id. A found topic is filled in with
     * URLs, attachments, properties and scope.
     */
    @Override
    public TopicDto getTopic(Long idParam) {
        TopicDto topic = topicBaseService.getTopic(idParam);
        if (!Util.isEmpty(topic)) {
            // As in getBaseInfo, the *AbsolutePath fields keep the stored relative path and
            // homePath/coverPath are replaced by friendly URLs.
            if (!Util.isEmpty(topic.getHomePath())) {

                topic.setHomeAbsolutePath(topic.getHomePath());
            }
            if (!Util.isEmpty(topic.getCoverPath())) {
                topic.setCoverAbsolutePath(topic.getCoverPath());

            }
            if (!Util.isEmpty(topic.getHomePath())) {
                topic.setHomePath(fileName(topic.getHomePath()));
            }
            if (!Util.isEmpty(topic.getCoverPath())) {
                topic.setCoverPath(fileName(topic.getCoverPath()));
            }

            List<EnclosureDto> enclosureDtos = enclosureBaseService.queryEnclosure(topic.getId(), FromTypeEnum.TOPIC.intKey());
            if (!Util.isEmpty(enclosureDtos)) {
                enclosureDtos.parallelStream().forEach(e -> {
                    e.setRelativePath(e.getPath());
                    e.setPath(fileName(e.getPath()));
                });
                topic.setEnclosureList(enclosureDtos);
            }
            //主题属性
            List<TopicPropertyDto> byTopicProperty = topicPropertyBaseService.findByTopicProperty(topic.getId());

            // Unlike getTopicActivity, the term and subject lookups below run even when their id
            // list is empty, whenever the topic has any property at all.
            if (!Util.isEmpty(byTopicProperty)) {
                List<Long> subjectId = new ArrayList<>();
                List<Long> termId = new ArrayList<>();
                List<Integer> gradeYearId = new ArrayList<>();
                byTopicProperty.stream().forEach(e -> {
                    if (e.getPropertyType() == PropertyTypeEnum.TERM.intKey()) {
                        termId.add(Long.valueOf(e.getPropertyValue()));
                    } else if (e.getPropertyType() == PropertyTypeEnum.SUBJECT.intKey()) {
                        subjectId.add(Long.valueOf(e.getPropertyValue()));
                    } else if (e.getPropertyType() == PropertyTypeEnum.GRADE_YEAR.intKey()) {
                        gradeYearId.add(Integer.valueOf(e.getPropertyValue()));
                    }

                });

                //主题属性--学段
                List<TermDto> bylists = termBaseService.findBylists(termId);
                topic.setTermIdList(bylists);
                //主题属性--学科
                List<SubjectDto> bySubjectDto = subjectBaseService.findBySubjectDto(subjectId);
                topic.setSubjectIdList(bySubjectDto);
                //主题属性--年级
                topic.setGradeYearList(gradeYearId);
            }
            //添加主题scope
            ActivityForm activityForm = new ActivityForm();
            activityForm.setTopicId(topic.getId());
            // Scope rows are read in parallel, so adds go to a synchronized list. scopeTypeId ends
            // up as whichever row wrote last, which is stable only while all of a topic's rows
            // share one type, as saveTopicScope writes them.
            List<String> ids = Collections.synchronizedList(new ArrayList<>());
            List<TopicScopeDto> topicByScope = topicScopeBaseService.findTopicByScope(activityForm);
            topicByScope.parallelStream().forEach(e -> {
                topic.setScopeTypeId(e.getScopeTypeId());
                ids.add(e.getScopeId());
            });
            topic.setScopeId(ids);

        }
        return topic;
    }

    /**
     * Loads every activity without paging and wraps the summaries in a new Page, so no paging
     * totals are set on the result.
     */
    @Override
    public Page<ActivitySimpleResultDto> getActivity() {
        List<ActivityDto> activityDto = activityBaseService.findAll();
        Page<ActivitySimpleResultDto> pages = new Page<>();
        return pages.setList(getActivity(activityDto));
    }

    /**
     * The ordering by popularity comes from the statistics base service. This method only fills in
     * the rows it returns.
     */
    @Override
    public Page<ActivitySimpleResultDto> getPopularActivity(PagingQueryForm param, Page page) {
        /*按照热门度降序排列的信息*/
        List<ActivitySimpleResultDto> activityStatis = activityStatisBaseService.getAllOrder(param, page);
        return page.setList(activitySimpleResultDtos(activityStatis));
    }

    /**
     * The page is handed to the base query, then its list is replaced by the summaries built in
     * getActivity.
     */
    @Override
    public Page<ActivitySimpleResultDto> getNewActivity(Page page) {
        List<ActivityDto> activityDto = activityBaseService.findNewActivity(page);
        return page.setList(getActivity(activityDto));
    }

    /**
     * Builds one summary per activity. Each row costs a scope query, an opus list query, a
     * statistics query and a topic count, so n activities trigger about 4n calls. Cover paths that
     * are missing become "" through fileName.
     */
    public List<ActivitySimpleResultDto> getActivity(List<ActivityDto> activityDto) {
        List<ActivitySimpleResultDto> list = new ArrayList<>();
        activityDto.stream().forEach(e -> {
            ActivitySimpleResultDto activitySimpleResultDto = new ActivitySimpleResultDto();
            activitySimpleResultDto.setId(e.getId());
            activitySimpleResultDto.setTitle(e.getTitle());
            activitySimpleResultDto.setCoverPath(fileName(e.getCoverPath()));
            activitySimpleResultDto.setStatus(e.getStatus());
            activitySimpleResultDto.setBeginTime(DateUtil.Date2String(e.getBeginTime()));
            activitySimpleResultDto.setEndTime(DateUtil.Date2String(e.getEndTime()));

            //返回活动范围
            List<ActivityScopeDto> byActivityId = activityScopeBaseService.findByActivityId(e.getId());
            // All scope rows write the same field from a parallel stream, so the surviving
            // scopeTypeId is whichever write came last.
            byActivityId.parallelStream().forEach(scope -> activitySimpleResultDto.setScopeTypeId(scope.getScopeTypeId()));
            //返回剩余天数
            activitySimpleResultDto.setDaysRemaining(remainingMillis(e));

            OpusPagingQueryForm opusPagingQueryForm = new OpusPagingQueryForm();
            opusPagingQueryForm.setActivityId(e.getId());
            Page<OpusBizDto> opusBizDtoPage = opusBaseService.queryAllOpusList(opusPagingQueryForm);
            if (!Util.isEmpty(opusBizDtoPage)) {
                // The opus count is converted from the page total through a string. A total above
                // Integer.MAX_VALUE would make Integer.valueOf throw.
                activitySimpleResultDto.setOpusNumber(Integer.valueOf(String.valueOf(opusBizDtoPage.getTotalCount())));
                ActivityStatisDto activityStatisDto = activityUserBaseService.staticTotalNumberForActivity(e.getId());
                activitySimpleResultDto.setParticipantNumber(activityStatisDto.getParticipantNumber());
            }

            //主题作品
            int number = topicBaseService.countByActivity(e.getId());
            activitySimpleResultDto.setTopicNumber(Long.valueOf(number));

            list.add(activitySimpleResultDto);

        });
        return list;
    }

    /**
     * 根据评论内容  来知道作品id 然后显示 作品和和作品在哪个活动中
     *
     * @return
     */
    @Override
    public Page<ActivitySimpleResultDto> getPopularWorks() {

        List<ActivitySimpleResultDto> list = new ArrayList<>();
        List<CommentDto> commentDto = commentBaseService.getAllOrder();
        if (!Util.isEmpty(commentDto)) {
            commentDto.stream().forEach(e -> {
                OpusBizSimpleDto opusBizSimpleDto = opusBaseService.findByOpuId(e.getSourceId());
                if (!Util.isEmpty(opusBizSimpleDto)) {
                    ActivitySimpleResultDto activitySimpleResultDto = BeanTransferUtil.toObject(opusBizSimpleDto, ActivitySimpleResultDto.class);
                    ActivityDto activityDto = activityBaseService.findId(e.getActivityId(), new PagingQueryForm());
                    if (!Util.isEmpty(activityDto)) {
                        activitySimpleResultDto.setId(activityDto.getId());
                        activitySimpleResultDto.setTitle(activityDto.getTitle());
                        activitySimpleResultDto.setCoverPath(fileName(activityDto.getCoverPath()));
                        activitySimpleResultDto.setStatus(activityDto.getStatus());
                        //返回剩余天数
                        activitySimpleResultDto.setDaysRemaining(remainingMillis(activityDto));
                        ActivityStatisDto byActivity = activityStatisBaseService.getByActivityId(activityDto.getId());
                        if (!Util.isEmpty(byActivity)) {
                            activitySimpleResultDto.setParticipantNumber(byActivity.getParticipantNumber());
                            activitySimpleResultDto.setOpusNumber(byActivity.getOpusNumber());
                        }
                        //主题作品
                        int number = topicBaseService.countByActivity(activityDto.getId());
                        activitySimpleResultDto.setTopicNumber(Long.valueOf(number));
                    }
                    list.add(activitySimpleResultDto);
                }

            });
        }

        Page<ActivitySimpleResultDto> pages = new Page<>();

        return pages.setList(list);
    }

    /**
     * 显示所有参加活动的记录 ，并且返回自己创建的活动
     *
     * @param param
     * @return
     */
    @Override
    public Page<ActivitySimpleResultDto> myActivities(PagingQueryForm param, Page page) {
        long id = SessionLocal.getUser().getId();
        param.setCreateId(id);
        List<ActivitySimpleResultDto> activitySimpleResultDto = activityScopeBaseService.findByParam(param, page);
        return page.setList(activitySimpleResultDtos(activitySimpleResultDto));
    }

    /**
     * When a userId is given and that user's school is found, testType is set to 0 if the school
     * name equals the fixed name literal below, and to 1 otherwise. Without a user or school,
     * testType keeps whatever the caller sent.
     */
    @Override
    public Page<ActivitySimpleResultDto> allActivities(PagingQueryForm param, Page page) {

         if (!Util.isEmpty(param.getUserId())) {
            SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(param.getUserId());
            if (!Util.isEmpty(schoolInfoDto)) {
                if (!schoolInfoDto.getName().equals("示例书院")) {
                    param.setTestType(1);
                } else {
                    param.setTestType(0);
                }
            }
        }
        List<ActivitySimpleResultDto> activitySimpleResultDto = activityBaseService.findParam(param, page);
        // Each creator's full name comes from the user cache. When no detail record exists, the
        // fixed fallback literal is used instead.
        activitySimpleResultDto.stream().forEach(e ->{
            UserDetailDto byUserId = userCacheService.getUserDetailDto(e.getCreaterId());
            if(!Util.isEmpty(byUserId)){
                e.setName(byUserId.getFullName());
            }else{
                e.setName("管理员");
            }
        });
        return page.setList(activitySimpleResultDtos(activitySimpleResultDto));
    }


    /**
     * Returns the activity's topics, each filled in with URLs, attachments and properties, or an
     * empty list when there are none. Missing home or cover paths become "" through fileName.
     * Attachments here get URL paths only; relativePath is not set, unlike in getTopic.
     */
    @Override
    public List<TopicDto> getTopicActivity(Long activityId) {

        /*
        得到主题的分页信息
         */
        List<TopicDto> activity = topicBaseService.getActivity(activityId);
        List<TopicDto> topicDtos = new ArrayList<>();
        if (!Util.isEmpty(activity)) {
            activity.stream().forEach(topic -> {
                topic.setHomePath(fileName(topic.getHomePath()));
                topic.setCoverPath(fileName(topic.getCoverPath()));
                //得到选题附件详细信息
                List<EnclosureDto> enclosureDtos = enclosureBaseService.queryEnclosure(topic.getId(), FromTypeEnum.TOPIC.intKey());
                if (!Util.isEmpty(enclosureDtos)) {
                    enclosureDtos.parallelStream().forEach(e -> e.setPath(fileName(e.getPath())));
                    topic.setEnclosureList(enclosureDtos);
                }
                /*
                得到主题的属性
                 */
                List<TopicPropertyDto> byTopicProperty = topicPropertyBaseService.findByTopicProperty(topic.getId());


                // Lookups run only for non-empty id lists, so a topic with grade years only makes
                // no term or subject query.
                if (!Util.isEmpty(byTopicProperty)) {
                    List<Long> subjectId = new ArrayList<>();
                    List<Long> termId = new ArrayList<>();
                    List<Integer> gradeYearId = new ArrayList<>();
                    byTopicProperty.stream().forEach(e -> {
                        if (e.getPropertyType() == PropertyTypeEnum.TERM.intKey()) {
                            termId.add(Long.valueOf(e.getPropertyValue()));
                        } else if (e.getPropertyType() == PropertyTypeEnum.SUBJECT.intKey()) {
                            subjectId.add(Long.valueOf(e.getPropertyValue()));
                        } else if (e.getPropertyType() == PropertyTypeEnum.GRADE_YEAR.intKey()) {
                            gradeYearId.add(Integer.valueOf(e.getPropertyValue()));
                        }

                    });

                    if (!Util.isEmpty(termId)) {
                        List<TermDto> bylists = termBaseService.findBylists(termId);
                        topic.setTermIdList(bylists);
                    }
                    if (!Util.isEmpty(subjectId)) {
                        List<SubjectDto> bySubjectDto = subjectBaseService.findBySubjectDto(subjectId);
                        topic.setSubjectIdList(bySubjectDto);

                    }
                    if (!Util.isEmpty(gradeYearId)) {
                        topic.setGradeYearList(gradeYearId);
                    }
                }

                topicDtos.add(topic);
            });
        }

        return topicDtos;
    }

    /**
     * 显示自己 参加的活动 以及参活动对应多少的作品；自己上传多少的活动
     *
     * @return
     */
    @Override
    public MyActivityAndOpus my() {
        MyActivityAndOpus myActivityAndOpus = new MyActivityAndOpus();
        long createId = SessionLocal.getUser().getId();
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(createId);
        myActivityAndOpus.setName(userDetailDto.getFullName());
        Page<ActivitySimpleResultDto> activitySimpleResultDtoPage = queryIJoined(new PagingQueryForm(), new Page());
        myActivityAndOpus.setActivitySimpleResultDto(activitySimpleResultDtoPage);
        myActivityAndOpus.setActivityNumber(activitySimpleResultDtoPage.getList().size());
        /*
        判断是否有作品
         */
        activitySimpleResultDtoPage.getList().stream().forEach(e -> {
            // Each pass fetches this activity's opus page and prepends the list gathered so far,
            // then keeps the new page. With activities A and B returning [a1] and [b1, b2], the
            // final page is B's with list [a1, b1, b2] and opusNumber 3.
            MyOpusPagingQueryForm opusPagingQueryForm = new MyOpusPagingQueryForm();
            opusPagingQueryForm.setActivityId(e.getId());
            Page<OpusBizDto> opusBizDtoPage = discussBizService.queryMyOpus(opusPagingQueryForm);
            if (myActivityAndOpus.getOpusBizDto() != null) {
                opusBizDtoPage.getList().addAll(0, myActivityAndOpus.getOpusBizDto().getList());
            }
            myActivityAndOpus.setOpusBizDto(opusBizDtoPage);
        });
        if (myActivityAndOpus.getOpusBizDto() == null) {
            myActivityAndOpus.setOpusNumber(0);
        } else {
            myActivityAndOpus.setOpusNumber(myActivityAndOpus.getOpusBizDto().getList().size());
        }

        return myActivityAndOpus;
    }

    /**
     * 教师功能
     * @return
     */
    @Override
    public MyActivityAndOpus myTeacher() {
        MyActivityAndOpus myActivityAndOpus = new MyActivityAndOpus();
        long createId = SessionLocal.getUser().getId();
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(createId);
        myActivityAndOpus.setName(userDetailDto.getFullName());

        Page<ActivitySimpleResultDto> activitySimpleResultDtoPage = queryIJoined(new PagingQueryForm(), new Page());
        myActivityAndOpus.setActivitySimpleResultDto(activitySimpleResultDtoPage);
        myActivityAndOpus.setActivityNumber(activitySimpleResultDtoPage.getList().size());

        /**
         * 自己创建的字段
         */
        Page<ActivitySimpleResultDto> activitySimpleResultDto = queryICreated(new PagingQueryForm(), new Page());
        List<ActivitySimpleResultDto> activitySimpleResultList =new ArrayList<>();
        /**
         * 去掉新建的活动
         */
            activitySimpleResultDto.getList().stream().forEach(e -> {
                // The NEW rows are removed after paging, so the created count is the number of
                // non-NEW rows on the first page, not across all of the user's activities.
                if(e.getStatus()!=ActivityStatusEnum.NEW.getIntkey()){
                    activitySimpleResultList.add(e);
                }
            });
            activitySimpleResultDto.setList(activitySimpleResultList);
        myActivityAndOpus.setActivitySimpleDto(activitySimpleResultDto);
        myActivityAndOpus.setActivitySimpleResultNumber(activitySimpleResultDto.getList().size());

        /**
         * 草稿箱
         */
        Page<ActivitySimpleResultDto> activitySimpleResultDtos = queryMyDraft(new PagingQueryForm(), new Page());
        myActivityAndOpus.setActivityDraftsDto(activitySimpleResultDtos);
        myActivityAndOpus.setActivityDraftsNumber(activitySimpleResultDtos.getList().size());
        return myActivityAndOpus;
    }

    /**
     * Counts activities scoped to the session user's classes by status. A user with no classes
     * passes an empty scope id list, and the result then depends on how the scope query treats
     * that list.
     */
    @Override
    public CountActivityForm myCount() {
        /**
         * 加入的活动 ---
         */
        long id = SessionLocal.getUser().getId();
        List<ClassDto> classDtos = userCacheService.list4Class(id);
        List<String> scopeId = new ArrayList<>();
        if (!Util.isEmpty(classDtos)) {
            for (ClassDto classDto : classDtos) {
                scopeId.add(String.valueOf(classDto.getId()));
            }
        }
        CountActivityForm countActivity = new CountActivityForm();
        Long inProgressNumber = 0L;
        Long beginInAMinuteNumber = 0L;
        Long hasEndedNumber = 0L;
        List<ActivityDto> lists = new ArrayList<>();

        ActivityForm activityForm = new ActivityForm();
        activityForm.setScopeType(ScopeTypeEnum.CLASS.intKey());
        activityForm.setScopeId(scopeId);
        List<ActivityScopeDto> activityScope = activityScopeBaseService.findByActivity(activityForm);
        // Each matching scope row triggers its own activity lookup. An activity scoped to two of
        // the user's classes is added, and later counted, twice.
        activityScope.stream().forEach(e -> {
            ActivityDto activity = activityBaseService.findId(e.getActivityId(), new PagingQueryForm());
            if (!Util.isEmpty(activity)) {
                lists.add(activity);
            }
        });

        /**
         * 按状态统计活动数
         */
        if (!Util.isEmpty(lists)) {
            // Statuses above 0 are sorted into three counters: AVAILABLE, LEARNING and FINISH; any
            // other status is ignored. The statuses AVAILABLE, LEARNING, FINISH, FINISH give 1, 1
            // and 2.
            for (ActivityDto activity : lists) {
                if (activity.getStatus() > 0) {
                    if (activity.getStatus() == ActivityStatusEnum.AVAILABLE.getIntkey()) {
                        beginInAMinuteNumber++;
                        continue;
                    } else if (activity.getStatus() == ActivityStatusEnum.LEARNING.getIntkey()) {
                        inProgressNumber++;
                        continue;
                    } else if (activity.getStatus() == ActivityStatusEnum.FINISH.getIntkey()) {
                        hasEndedNumber++;
                    }
                }
            }
        }
        countActivity.setBeginInaMinuteNumber(beginInAMinuteNumber);
        countActivity.setHasEndedNumber(hasEndedNumber);
        countActivity.setInProgressNumber(inProgressNumber);
        return countActivity;
    }

    /**
     * 教师功能 --统计信息
     * @return
     */
    public CountActivityForm myCountTeacher(){
        // Teacher counters: activities the session user created, activities they joined and their
        // drafts. The release and draft counts are set only when their lists are non-empty.
        CountActivityForm countActivityForm=new CountActivityForm();
        long id = SessionLocal.getUser().getId();
        List<ActivityDto> byCreateId = activityBaseService.findByCreateId(id);
        /**
         * 发布活动
         */
        if(!Util.isEmpty(byCreateId)){
            countActivityForm.setReleaseNumber((long)byCreateId.size());
        }

        /**
         * 参加活动
         */
        PagingQueryForm joinedParam=new PagingQueryForm();
        // ANY_STATUS is set so the joined count is not narrowed by status. The page's totalCount
        // is used as the figure, not the size of the list.
        joinedParam.setStatus(ActivityBaseService.ANY_STATUS);
        Page<ActivitySimpleResultDto> activitySimpleResultDtoPage = queryIJoined(joinedParam, new Page());
        countActivityForm.setParticipateNumber(activitySimpleResultDtoPage.getTotalCount());
        /**
         * 草稿箱
         */
        PagingQueryForm param=new PagingQueryForm();
        // Drafts are counted as the user's activities whose status is NEW, the same status
        // finishCreate sets.
        param.setStatus(ActivityStatusEnum.NEW.getIntkey());
        param.setCreateId(id);
        List<ActivityDto> drafts = activityBaseService.findStatus(param);
        if(!Util.isEmpty(drafts)){
            countActivityForm.setDraftsNumber((long)drafts.size());
        }
        return countActivityForm;
    }


    /**
     * 返回推荐的相关活动
     *
     * @param page
     * @param param
     * @return
     */
    @Override
    public Page<ActivitySimpleResultDto> recommendedActivities(Page page, PagingQueryForm param) {
        long userId = SessionLocal.getUser().getId();
        SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(userId);
        long[] classIds = userClassService.getClassId(userId);
        if (Util.isEmpty(param.getStatus())) {
            param.setStatus(ActivityBaseService.ANY_STATUS);
        }
        // The base query returns a page whose list holds activity ids, which is why the loop casts
        // it to List<Long>. The page object is then reused and its list replaced by the summaries
        // built below.
        page = activityScopeBaseService.queryRecommendList(userId, classIds, schoolInfoDto.getId(), schoolInfoDto.getAreaCode(), schoolInfoDto.getCityCode(), schoolInfoDto.getProvinceCode(), page, param);
        List<ActivitySimpleResultDto> list = new ArrayList<>();
        for (Long activityId : (List<Long>) page.getList()) {
            // Each id is loaded on its own, followed by statistics, scope and topic count queries.
            // A page of 10 ids costs about 40 calls, and the counters stay unset when no
            // statistics row exists.
            ActivityDto e = activityBaseService.get(activityId);
            ActivitySimpleResultDto activitySimpleResultDto = new ActivitySimpleResultDto();
            activitySimpleResultDto.setId(e.getId());
            activitySimpleResultDto.setTitle(e.getTitle());
            activitySimpleResultDto.setCoverPath(fileName(e.getCoverPath()));
            activitySimpleResultDto.setPlatformId(e.getPlatformId());
            activitySimpleResultDto.setProductId(e.getProductId());
            activitySimpleResultDto.setStatus(e.getStatus());
            activitySimpleResultDto.setBeginTime(DateUtil.Date2String(e.getBeginTime()));
            activitySimpleResultDto.setEndTime(DateUtil.Date2String(e.getEndTime()));
            //返回剩余天数
            activitySimpleResultDto.setDaysRemaining(remainingMillis(e));
            ActivityStatisDto byActivityId = activityStatisBaseService.getByActivityId(e.getId());
            //返回作品个数及参加活动人数
            if (!Util.isEmpty(byActivityId)) {
                activitySimpleResultDto.setOpusNumber(byActivityId.getOpusNumber());
                activitySimpleResultDto.setParticipantNumber(byActivityId.getParticipantNumber());
            }
            /**
             * 活动范围
             */
            List<ActivityScopeDto> activity = activityScopeBaseService.findByActivityId(activityId);
            List<String> scopeId = new ArrayList<>();
            // The scope id list collects every row, while scopeTypeId keeps the last row's type.
            activity.stream().forEach(f -> {
                scopeId.add(f.getScopeId());
                activitySimpleResultDto.setScopeTypeId(f.getScopeTypeId());
            });
            activitySimpleResultDto.setScopeId(scopeId);
            /*主题作品*/
            int number = topicBaseService.countByActivity(e.getId());
            activitySimpleResultDto.setTopicNumber(Long.valueOf(number));
            list.add(activitySimpleResultDto);
        }
        page.setList(list);
        return page;
    }

    /**
     * 判断主题是否在当前用户所在班级的范围内
     *
     * @param topicId
     * @return
     */
    @Override
    public boolean getClassId(Long topicId) {
        long userId = SessionLocal.getUser().getId();
        List<ClassDto> classDtos = userCacheService.list4Class(userId);
        List<String> scopeId = new ArrayList<>();
        if (!Util.isEmpty(classDtos)) {
            for (ClassDto classDto : classDtos) {
                scopeId.add(String.valueOf(classDto.getId()));
            }
        }

        ActivityForm activityForm = new ActivityForm();
        activityForm.setTopicId(topicId);
        activityForm.setScopeId(scopeId);
        activityForm.setScopeType(ScopeTypeEnum.CLASS.intKey());
        List<TopicScopeDto> topicByScope = topicScopeBaseService.findTopicByScope(activityForm);
        if (!Util.isEmpty(topicByScope)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据班级得到活动分页信息
     *
     * @param param
     * @param page
     * @return
     */
    @Override
    public Page<ActivitySimpleResultDto> getClassActivity(PagingQueryForm param, Page page) {
        if (Util.isEmpty(param.getTermId()) && Util.isEmpty(param.getGradeYearId()) && Util.isEmpty(param.getSubjectIds())) {
            throw ExceptionUtil.pEx("学段学科学年不允许为空");
        }
        // Activity ids matching the property filter are gathered from a parallel stream into a
        // synchronized list. An activity matching several properties appears more than once.
        List<Long> activityIds = Collections.synchronizedList(new ArrayList<>());
        List<ActivityPropertyDto> activityPropertyDtos = activityPropertyBaseService.findByPropertyType(param);
        if (!Util.isEmpty(activityPropertyDtos)) {
            activityPropertyDtos.parallelStream().forEach(e -> activityIds.add(e.getActivityId()));
        }
        param.setActivitys(activityIds);
        if (Util.isEmpty(param.getStatus())) {
            param.setStatus(ActivityBaseService.ANY_STATUS);
        }
        List<ActivitySimpleResultDto> byParam = activityScopeBaseService.findParams(param, page);
        // Each result row is filled in by one worker with its own scope list, so the parallel
        // stream shares no lists between threads.
        byParam.parallelStream().forEach(ea -> {
            List<ActivityScopeDto> activity = activityScopeBaseService.findActivity(ea.getId(), new PagingQueryForm());
            List<String> scopeId = new ArrayList<>();
            activity.stream().forEach(f -> {
                scopeId.add(f.getScopeId());
                ea.setScopeTypeId(f.getScopeTypeId());
            });
            ea.setScopeId(scopeId);
        });
        return page.setList(activitySimpleResultDtos(byParam));
    }

    @Override
    public Page<ActivitySimpleResultDto> getAllActivity(PagingQueryForm param, Page page) {
        if (Util.isEmpty(param.getTermId()) && Util.isEmpty(param.getGradeYearId()) && Util.isEmpty(param.getSubjectIds())) {
            throw ExceptionUtil.pEx("学段学科学年不允许为空");
        }

        SchoolInfoDto schoolByUserId = Util.isEmpty(param.getUserId()) ? null : userCacheService.getSchoolInfo(param.getUserId());
        if (Util.isEmpty(schoolByUserId)) {
            // 无用户或用户无学校：省市区及学校范围不匹配任何活动
            schoolByUserId = new SchoolInfoDto();
        }
        List<Long> ids = new ArrayList<>();
        // The literal scope type ids 1 to 6 are paired, in turn, with the province code, city
        // code, area code, school id, request class id and the fixed id "9999". The ids from all
        // six queries are appended to one list, so an activity can appear more than once.
        param.setScopeId(schoolByUserId.getProvinceCode());
        param.setScopeTypeId(1L);
        ids.addAll(activityScopeBaseService.findParamsById(param));

        param.setScopeId(schoolByUserId.getCityCode());
        param.setScopeTypeId(2L);

        ids.addAll(activityScopeBaseService.findParamsById(param));

        param.setScopeId(schoolByUserId.getAreaCode());
        param.setScopeTypeId(3L);

        ids.addAll(activityScopeBaseService.findParamsById(param));

        param.setScopeId(String.valueOf(schoolByUserId.getId()));
        param.setScopeTypeId(4L);

        ids.addAll(activityScopeBaseService.findParamsById(param));

        param.setScopeId(param.getClassId());
        param.setScopeTypeId(5L);

        ids.addAll(activityScopeBaseService.findParamsById(param));

        /**
         * 全国返回
         */
        param.setScopeId("9999");
        // This level ignores the user's school and matches the fixed scope id "9999" with scope
        // type 6.
        param.setScopeTypeId(6L);
        ids.addAll(activityScopeBaseService.findParamsById(param));
        /**
         * 获得指定学校的测试活动
         */
        if (!Util.isEmpty(param.getUserId()) && 0L < param.getUserId()) {
            // If the user's school name equals the fixed name literal, testType becomes 0 and
            // every activity with testType 2 is added to the id set. Any other school gets
            // testType 1.
            SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(param.getUserId());
            if (!Util.isEmpty(schoolInfoDto)) {
                if (!schoolInfoDto.getName().equals("示例书院")) {
                    param.setTestType(1);
                } else {
                    param.setTestType(0);
                    ActivitySearchParam activitySearchParam = new ActivitySearchParam();
                    activitySearchParam.setTestType(2);
                    List<ActivityDto> activityDtos = activityBaseService.listByParam(activitySearchParam);
                    if (!Util.isEmpty(activityDtos)) {
                        ids.addAll(activityDtos.stream().map(e -> e.getId()).collect(Collectors.toList()));
                    }
                }
            }
        }

        param.setActivityIds(ids);
        // The scope filters are cleared so the final query selects by the collected activity ids
        // rather than by the last level's scope.
        param.setScopeId("");
        param.setScopeTypeId(null);
        List<ActivitySimpleResultDto> byParam = activityScopeBaseService.findParams(param, page);
        byParam.stream().forEach(ea -> {
            List<ActivityScopeDto> activity = activityScopeBaseService.findActivity(ea.getId(), new PagingQueryForm());
            List<String> scopeId = new ArrayList<>();
            activity.stream().forEach(f -> {
                scopeId.add(f.getScopeId());
                ea.setScopeTypeId(f.getScopeTypeId());
            });
            ea.setScopeId(scopeId);

        });

        return page.setList(activitySimpleResultDtos(byParam));

    }


    /**
     * 求每个活动范围下有多少活动
     *
     * @param param
     * @return
     */
    @Override
    public CountActivityForm getCountActivityForm(PagingQueryForm param) {
        if (Util.isEmpty(param.getTermId()) && Util.isEmpty(param.getGradeYearId()) && Util.isEmpty(param.getSubjectIds())) {
            throw ExceptionUtil.pEx("学段学科学年不允许为空");
        }

        List<Long> activityIds = Collections.synchronizedList(new ArrayList<>());
        CountActivityForm form = new CountActivityForm();
        /*
        得到课程 学段 学科 学年中的活动信息
         */
        List<ActivityPropertyDto> activityPropertyDtos = activityPropertyBaseService.findByPropertyType(param);
        // This parallel add needs the synchronized list; the ids then limit every level query to
        // activities matching the property filter.
        activityPropertyDtos.parallelStream().forEach(e -> activityIds.add(e.getActivityId()));
        param.setActivitys(activityIds);
        SchoolInfoDto schoolByUserId = userCacheService.getSchoolInfo(SessionLocal.getUser().getId());
        if (Util.isEmpty(schoolByUserId)) {
            schoolByUserId = new SchoolInfoDto();
        }
        int scopeTypeCount = 6;
        // The loop runs i from 1 to 6 and compares it with each ScopeTypeEnum key, so a level is
        // counted only when its key falls in that range. The literal scope type ids inside each
        // branch match the ones getAllActivity uses.
        for (int i = 1; i <= scopeTypeCount; i++) {
            if (i == ScopeTypeEnum.PROVINCE.intKey()) {
                param.setScopeTypeId(1L);
                param.setScopeId(schoolByUserId.getProvinceCode());
                List<Long> byParam = activityScopeBaseService.findParamsById(param);
                // Only the province count is guarded, so an empty province result leaves
                // provinceNumber unset. The other levels take the list size directly.
                if (!Util.isEmpty(byParam)) {
                    form.setProvinceNumber((long) byParam.size());
                }
            } else if (i == ScopeTypeEnum.CITY.intKey()) {
                param.setScopeTypeId(2L);
                param.setScopeId(schoolByUserId.getCityCode());
                List<Long> byParam = activityScopeBaseService.findParamsById(param);
                form.setCityNumber((long) byParam.size());
            } else if (i == ScopeTypeEnum.AREA.intKey()) {
                param.setScopeTypeId(3L);
                param.setScopeId(schoolByUserId.getAreaCode());
                List<Long> byParam = activityScopeBaseService.findParamsById(param);
                form.setAreaNumber((long) byParam.size());
            } else if (i == ScopeTypeEnum.SCHOOL.intKey()) {
                param.setScopeTypeId(4L);
                param.setScopeId(String.valueOf(schoolByUserId.getId()));
                List<Long> byParam = activityScopeBaseService.findParamsById(param);
                form.setSchoolNumber((long) byParam.size());
            } else if (i == ScopeTypeEnum.CLASS.intKey()) {
                param.setScopeTypeId(5L);
                param.setScopeId(param.getClassId());
                List<Long> byParam = activityScopeBaseService.findParamsById(param);
                form.setClassNumber((long) byParam.size());
            } else if (i == ScopeTypeEnum.COUNTRY.intKey()) {
                param.setScopeTypeId(6L);
                param.setScopeId("9999");
                List<Long> byParam = activityScopeBaseService.findParamsById(param);
                form.setCountryNumber((long) byParam.size());
            }
        }

        return form;
    }

    /**
     * Always returns a form. Region codes and school id are filled from the session user's school
     * when one is found, and class id and enrollment year from the first class in the user's class
     * list. A user in several classes is therefore described by the first one only.
     */
    @Override
    public UserDetailForm getUserDetail() {
        long userId = SessionLocal.getUser().getId();
        SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(userId);
        /**
         * key 省市区id，Id schoolId  classId grades(当前那个级别)
         */
        UserDetailForm userDetailForm = new UserDetailForm();
        if (!Util.isEmpty(schoolInfoDto)) {
            userDetailForm.setProvinceCode(schoolInfoDto.getProvinceCode());
            userDetailForm.setCityCode(schoolInfoDto.getCityCode());
            userDetailForm.setAreaCode(schoolInfoDto.getAreaCode());
            userDetailForm.setSchoolId(schoolInfoDto.getId());
        }
        List<ClassDto> classDtos = userCacheService.list4Class(userId);
        if (!Util.isEmpty(classDtos)) {
            userDetailForm.setClassId(classDtos.get(0).getId());
            userDetailForm.setEnrollmentYear(classDtos.get(0).getGrades());
        }
        return userDetailForm;

    }


    /**
     * Same as the session overload, but for an explicit user id, so it needs no logged-in session.
     */
    @Override
    public UserDetailForm getUserDetail(long userId) {
        SchoolInfoDto schoolInfoDto = userCacheService.getSchoolInfo(userId);
        /**
         * key 省市区id，Id schoolId  classId grades(当前那个级别)
         */
        UserDetailForm userDetailForm = new UserDetailForm();
        if (!Util.isEmpty(schoolInfoDto)) {
            userDetailForm.setProvinceCode(schoolInfoDto.getProvinceCode());
            userDetailForm.setCityCode(schoolInfoDto.getCityCode());
            userDetailForm.setAreaCode(schoolInfoDto.getAreaCode());
            userDetailForm.setSchoolId(schoolInfoDto.getId());
        }
        List<ClassDto> classDtos = userCacheService.list4Class(userId);
        if (!Util.isEmpty(classDtos)) {
            userDetailForm.setClassId(classDtos.get(0).getId());
            userDetailForm.setEnrollmentYear(classDtos.get(0).getGrades());
        }
        return userDetailForm;

    }

    /**
     * 获取活动统计记录
     *
     * @param idParam
     * @return
     */
    public ActivityStatisDto getStatisticsResult(Long idParam) {
        // A null id returns null without touching Redis. Otherwise the hash key and the field are
        // both derived from the activity id through ActivityStatisRedisUtil.
        if(Util.isEmpty(idParam)){
            return null;
        }

        return ActivityStatisRedisUtil.hget(redisDao, ActivityStatisRedisUtil.getHashKey(idParam), idParam);
    }

    /**
     * Returns one entry per subject property of the activity, or an empty list for a null
     * parameter. Each entry's id is the activity id, and the subject name is placed in its
     * coverPath field, left unset when the subject id does not resolve.
     */
    @Override
    public List<ActivityBizSimpleDto> getActivitySubject(CommonParam commonParam) {

        List<ActivityBizSimpleDto> result = CollectionUtil.list();
        if (Util.isEmpty(commonParam)) {
            return result;
        }

        ActivityPropertySearchParam searchParam = new ActivityPropertySearchParam();
        searchParam.setActivityId(commonParam.getId());
        searchParam.setPropertyType(PropertyTypeEnum.SUBJECT.intKey());
        List<ActivityPropertyDto> activityPropertyDtos = activityPropertyBaseService.listByParam(searchParam);
        if (!Util.isEmpty(activityPropertyDtos)) {
            activityPropertyDtos.stream().forEach(e -> {
                ActivityBizSimpleDto activityBizSimpleDto = new ActivityBizSimpleDto();
                activityBizSimpleDto.setId(e.getActivityId());
                SubjectDto subjectDto = subjectBaseService.get(Long.valueOf(e.getPropertyValue()));
                if (!Util.isEmpty(subjectDto)) {
                    activityBizSimpleDto.setCoverPath(subjectDto.getName());
                }
                result.add(activityBizSimpleDto);
            });
        }

        return result;
    }

    /**
     * A null parameter yields null rather than an empty list, so callers must check for both.
     */
    @Override
    public List<TopicDto> getTopicByActivity(CommonParam commonParam) {
        if (Util.isEmpty(commonParam)) {
            return null;
        }
        return topicBaseService.getTopicByActivity(commonParam);
    }

    public List<EnclosureDto> queryEnclosureByCreater(CommonParam form){

        return enclosureBaseService.queryEnclosureByCreater(form);

    }

    /**
     * Runs the five class translation updates in a fixed order and sums their affected-row counts.
     * Counts of 2, 3, 0, 1 and 4 return 10.
     */
    public int updateTranslateClass(@Param("form") CommonParam form) {
        int updateRecord=0;
        updateRecord=enclosureBaseService.translateClassForDraft(form);
        updateRecord+=enclosureBaseService.translateClassForEnclosure(form);
        updateRecord+=enclosureBaseService.translateClassForEvbase(form);
        updateRecord+=enclosureBaseService.translateClassForEvdetail(form);
        updateRecord+=enclosureBaseService.translateClassForOpus(form);

        return updateRecord;
    }

    /**
     * An id of 0 or less inserts a new activity with the session user as creator and returns the
     * stored DTO. Any other id updates the row and returns a DTO copied from the parameter instead
     * of reloading it.
     */
    @Override
    public ActivityDto addBase(ActivityAddParam addParam) {
        if (0 >= addParam.getId()) {
            long createId = SessionLocal.getUser().getId();
            //添加活动
            addParam.setCreaterId(createId);
            return activityBaseService.add(addParam);
        } else {
            activityBaseService.update(addParam);
            return BeanTransferUtil.toObject(addParam, ActivityDto.class);
        }

    }

    /**
     * Always deletes the activity's existing scope rows first. A request without scope ids
     * therefore clears the scope, and otherwise one add call writes the new rows with the creator
     * taken from the parameter's current user.
     */
    @Override
    public void addScope(ActivityScopeAddParam addParam) {

        activityScopeBaseService.deleteByactivity(addParam.getActivityId());
        if (!Util.isEmpty(addParam.getScopeId())) {
            addParam.setCreaterId(addParam.getCurrentUserId());
            activityScopeBaseService.add(addParam);
        }


    }

    /**
     * Updates the base row and then deletes all format and participant rows for this activity.
     * Supplied classify entries are passed to addClassify without deleting existing ones here; an
     * empty classify list deletes them all.
     */
    @Override
    public void addRequire(ActivityAddBizParam addParam) {
        activityBaseService.update(addParam);
        //删除所有格式项
        ThemeOpusFormatSearchParam themeOpusFormatSearchParam = new ThemeOpusFormatSearchParam();
        themeOpusFormatSearchParam.setSourceId(addParam.getId());
        themeOpusFormatSearchParam.setType(2);
        themeOpusFormatBaseService.delByParam(themeOpusFormatSearchParam);
        //删除所有参与者要求
        ThemeOpusParticipantsSearchParam themeOpusParticipantsSearchParam = new ThemeOpusParticipantsSearchParam();
        themeOpusParticipantsSearchParam.setSourceId(addParam.getId());
        themeOpusParticipantsSearchParam.setType(2);
        themeOpusParticipantsBaseService.delByParam(themeOpusParticipantsSearchParam);
        if (!Util.isEmpty(addParam.getClassifyParams())) {
            addParam.getClassifyParams().stream().forEach(e -> themeTemplateBizService.addClassify(e));
        } else {
            themeTemplateBizService.delClassifyBySourceId(addParam.getId(), 2);
        }
    }

    /**
     * Classify entries are loaded only when sortFlag equals 1. For any other value, classifyParams
     * stays as the conversion left it.
     */
    @Override
    public ActivityBizDto getRequire(ActivitySearchParam searchParam){

        ActivityBizDto result = BeanTransferUtil.toObject(activityBaseService.get(searchParam.getId()), ActivityBizDto.class);
        if (!Util.isEmpty(result)) {
            //添加分类
            if (1 == result.getSortFlag()) {
                List<ThemeOpusClassifyBizDto> themeOpusClassifyDtos = themeTemplateBizService.listClassify(new ThemeOpusClassifySearchParam(searchParam.getId(), 2));
                if (!Util.isEmpty(themeOpusClassifyDtos)) {
                    result.setClassifyParams(themeOpusClassifyDtos);
                }
            }

        }
        return result;
    }


    /**
     * A grade above 0 first removes this activity's books for that grade, so the batch then
     * replaces that grade's list. With grade 3, grade-3 books are deleted and the new ones added.
     * A grade of 0 or less deletes nothing, and the batch is simply appended.
     */
    @Override
    public void addBooks(ActivityAddBizParam addParam) {
        if (0 < addParam.getGrade()) {
            //立即删除
            ActivityBookSearchParam searchParam = new ActivityBookSearchParam(addParam.getId());
            searchParam.setGrade(addParam.getGrade());
            activityBookBaseService.delByParam(searchParam);
        }
        if (!Util.isEmpty(addParam.getBookAddParams())) {
            activityBookBaseService.addBatch(addParam.getBookAddParams());
        }

    }

    /**
     * Pages book links through the base service, then copies each book's name and publisher from
     * the reading service, one lookup per row. Rows whose book is missing keep those fields unset.
     */
    @Override
    public List<ActivityBookBizDto> getBooksPage(ActivityBookSearchParam searchParam, Page page) {
        List<ActivityBookBizDto> result = CollectionUtil.list();
        List<ActivityBookDto> activityBookDtos = activityBookBaseService.listByParam(searchParam, page);
        if (!Util.isEmpty(activityBookDtos)) {
            activityBookDtos.stream().forEach(e -> {
                ActivityBookBizDto activityBookBizDto = BeanTransferUtil.toObject(e, ActivityBookBizDto.class);
                BookDto bookDto = bookBaseService.get(e.getBookId());
                if (!Util.isEmpty(bookDto)) {
                    activityBookBizDto.setName(bookDto.getName());
                    activityBookBizDto.setPublishHouse(bookDto.getPublishHouse());
                }
                result.add(activityBookBizDto);
            });
        }
        return result;
    }

    /**
     * An id of 0 or less inserts the picture, after converting the update param to an add param;
     * any other id updates it.
     */
    @Override
    public void addPicture(ActivityPictureUpdateParam addParam) {
        if(0 >= addParam.getId()) {
            activityPictureBaseService.addOne(BeanTransferUtil.toObject(addParam, ActivityPictureAddParam.class));
        }else{
            activityPictureBaseService.updateOne(addParam);
        }
    }

    /**
     * Each picture is converted to the business DTO, with imgUrl set to the friendly URL of its
     * stored imgPath.
     */
    @Override
    public List<ActivityPictureBizDto> getPictures(ActivityPictureSearchParam searchParam) {
        List<ActivityPictureBizDto> result = CollectionUtil.list();
        List<ActivityPictureDto> activityPictureDtos = activityPictureBaseService.listByParam(searchParam);
        if(!Util.isEmpty(activityPictureDtos)) {
            activityPictureDtos.stream().forEach(e -> {
                ActivityPictureBizDto activityPictureBizDto = BeanTransferUtil.toObject(e, ActivityPictureBizDto.class);
                activityPictureBizDto.setImgUrl(filePathService.GetFriendlyURLString(activityPictureBizDto.getImgPath()));
                result.add(activityPictureBizDto);
            });
        }
        return result;
    }

    /**
     * Sets the activity's status to NEW. myCountTeacher counts NEW activities as drafts, and
     * myTeacher leaves them out of the created list.
     */
    @Override
    public int finishCreate(long id) {
        ActivityUpdateParam updateParam = new ActivityUpdateParam();
        updateParam.setId(id);
        updateParam.setStatus(ActivityStatusEnum.NEW.getIntkey());
        return activityBaseService.update(updateParam);
    }

    /**
     * Queries by the createId carried in searchParam rather than by the session user. Each row
     * gets the URL of the first picture of type 1, when one exists, and the creator's full name
     * from the user cache.
     */
    @Override
    public List<ActivitySimpleResultDto> listActivityPage(PagingQueryForm searchParam, Page page) {

      List<ActivitySimpleResultDto> result =  activityBaseService.findCreatId(searchParam.getCreateId(),searchParam,page);
        if(!Util.isEmpty(result)) {
            result.stream().forEach(e -> {
                List<ActivityPictureDto> activityPictureDtos = activityPictureBaseService.listByParam(new ActivityPictureSearchParam(e.getId(), 1));
                if(!Util.isEmpty(activityPictureDtos)) {
                    e.setImgUrl(filePathService.GetFriendlyURLString(activityPictureDtos.get(0).getImgPath()));
                }
                UserDetailDto userDetailDto = userCacheService.getUserDetailDto(e.getCreaterId());
                if(!Util.isEmpty(userDetailDto)) {
                    e.setName(userDetailDto.getFullName());
                }
            });
        }
        return result;
    }
}
