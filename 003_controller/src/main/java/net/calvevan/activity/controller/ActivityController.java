package net.calvevan.activity.controller;

import com.we.base.common.enums.activity.ActivityStatusEnum;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.calvevan.activity.dto.ActivityBookDto;
import net.calvevan.activity.dto.ActivityChapterDto;
import net.calvevan.activity.dto.EnclosureDto;
import net.calvevan.activity.params.ActivityAddBizParam;
import net.calvevan.activity.params.ActivityAddParam;
import net.calvevan.activity.params.ActivityChapterParam;
import net.calvevan.activity.params.ActivityScopeAddParam;
import net.calvevan.activity.params.ActivityScopeSearchParam;
import net.calvevan.activity.params.ActivitySearchParam;
import net.calvevan.activity.params.ActivityUpdateParam;
import net.calvevan.activity.params.CommonParam;
import net.calvevan.activity.params.PagingQueryForm;
import net.calvevan.activity.params.TopicAddParam;
import net.calvevan.activity.params.TopicUpdateParam;
import net.calvevan.activity.params.activityBook.ActivityBookSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureUpdateParam;
import net.calvevan.activity.service.ActivityOperService;
import net.calvevan.activity.service.IActivityBaseService;
import net.calvevan.activity.service.IActivityBizService;
import net.calvevan.activity.service.IActivityBookBaseService;
import net.calvevan.activity.service.IActivityChapterBizService;
import net.calvevan.activity.service.IActivityOperService;
import net.calvevan.activity.service.IActivityScopeBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 活动controller
 */
@Controller
@RequestMapping("activity/activity")
public class ActivityController {
    @Autowired
    private IActivityBizService activityBizService;

    @Autowired
    private IActivityOperService activityOperService;
    @Autowired
    IActivityScopeBaseService activityScopeBaseService;

    @Autowired
    private IActivityBaseService activityBaseService;
    @Autowired
    private IActivityBookBaseService activityBookBaseService;
    @Autowired
    private IActivityChapterBizService activityChapterBizService;

    /**
     * <pre>
     * 说明:获取活动的统计数据结果
     * </pre>
     *
     * @param id 活动Id
     * @return 活动的统计数据
     */
    @GetMapping("/anon/statis")
    @ResponseBody
    public Object getStatisticsResult(Long id) {
        return activityBizService.getStatisticsResult(id);
    }

    /**
     * <pre>
     * 说明:查询最近活动开始的情况
     * </pre>
     *
     * @param id     活动Id
     * @param number 条数，默认30
     * @return 最近活动情况
     */
    @GetMapping("/anon/last-active")
    @ResponseBody
    public Object queryLastActive(Long id, Integer number) {
        number = Util.isEmpty(number) ? ActivityOperService.DEFAULT_LIST_NUMBER : number;
        return activityOperService.queryLastActive(id, number);
    }

    /**
     * <pre>
     * 说明:查询我参与的活动
     * </pre>
     *
     * @param param 通用查询参数
     * @param page  分页参数
     * @return Map<String, Object>
     */
    @GetMapping("/list-joined")
    @Pagination
    @ResponseBody
    public Object queryIJoined(PagingQueryForm param, Page page) {
        return activityBizService.queryIJoined(param, page);
    }

    /**
     * <pre>
     * 说明:查询我的未发布活动
     * </pre>
     *
     * @param param 通用查询参数
     * @param page  分页参数
     * @return Map<String, Object>
     */
    @GetMapping("/list-MyDraft")
    @Pagination
    @ResponseBody
    public Object queryMyDraft(PagingQueryForm param, Page page) {
        return activityBizService.queryMyDraft(param, page);
    }

    /**
     * <pre>
     * 说明:查询我发布的活动
     * </pre>
     *
     * @param param 通用查询参数
     * @param page  分页参数
     * @return Map&lt;String, Object&gt;
     */
    @GetMapping("/list-created")
    @Pagination
    @ResponseBody
    public Object queryICreated(PagingQueryForm param, Page page) {
        return activityBizService.queryICreated(param, page);
    }

    /**
     * <pre>
     *      删除活动
     * </pre>
     *
     * @param idParam 活动id
     * @return [staus,text]
     */
    @GetMapping("/del")
    @ResponseBody
    public Object del(Long idParam) {
        return activityBizService.del(idParam);
    }

    /**
     * <pre>
     * 说明:活动上线
     * </pre>
     *
     * @param idParam 活动id
     * @return [staus,text]
     */
    @GetMapping("/set-available")
    @ResponseBody
    public Object setStatusAvailable(Long idParam) {
        return activityBizService.setStatus(idParam, ActivityStatusEnum.AVAILABLE.getIntkey());
    }

    /**
     * <pre>
     * 说明:活动设为不可用
     * </pre>
     *
     * @param idParam 活动id
     * @return [status,text]
     */
    @GetMapping("/set-unavailable")
    @ResponseBody
    public Object setStatusUnAvailable(Long idParam) {
        return activityBizService.setStatus(idParam, ActivityStatusEnum.NEW.getIntkey());
    }

    /**
     * <pre>
     *    创建活动页面获取基本信息
     * </pre>
     *
     * @param id 活动id
     * @return [status, text]
     */
    @GetMapping("/base-info")
    @ResponseBody
    public Object getBaseInfo(Long id) {
        return activityBizService.getBaseInfo(id);
    }

    /**
     * <pre>
     *     更新活动页面获取详细信息
     * </pre>
     *
     * @param id 活动id
     * @return [status, text]
     */
    @GetMapping("/detail-info")
    @ResponseBody
    public Object getDetailInfo(Long id) {
        return activityBizService.getDetailInfo(id);
    }

    /**
     * 添加活动
     *
     * @param addParam 创建活动的扩展信息
     * @return 更新成功
     */
    @PostMapping("/add")
    @ResponseBody
    public Object addActivity(@RequestBody ActivityAddParam addParam) {
        activityBizService.addActivity(addParam);
        return "更新成功";
    }


    /**
     * 更新活动详情
     *
     * @param updateParam 更新活动
     * @return 更新成功
     */
    @PostMapping("/update")
    @ResponseBody
    public Object updateActivity(@RequestBody ActivityUpdateParam updateParam) {
        activityBizService.updateActivity(updateParam);
        return "更新成功";
    }

    /**
     * 发布议题
     *
     * @param addParam 主题内容
     * @return 新增议题
     */
    @PostMapping("/add-topic")
    @ResponseBody
    public Object addTopic(@RequestBody TopicAddParam addParam) {
        return activityBizService.addTopic(addParam);
    }


    /**
     * 更新议题
     *
     * @param updateParam 主题内容
     * @return 更新后的议题
     */
    @PostMapping("/update-topic")
    @ResponseBody
    public Object updateTopic(@RequestBody TopicUpdateParam updateParam) {
        activityBizService.updateTopic(updateParam);
        return activityBizService.getTopic(updateParam.getId());
    }

    @GetMapping("/del-topic")
    @ResponseBody
    public Object delTopic(Long idParam) {
        return activityBizService.delTopic(idParam);
    }

    /**
     * 说明:获取指定主题详情
     *
     * @param idParam 主题Id
     * @return group信息
     */
    @GetMapping("/topic")
    @ResponseBody
    public Object getTopic(Long idParam) {
        return activityBizService.getTopic(idParam);
    }

    /**
     * 说明:获取指定活动下的议题
     *
     * @param activityId 活动Id
     * @return group信息
     */
    @GetMapping("/getTopic")
    @ResponseBody
    public Object getTopicActivity(Long activityId) {
        return activityBizService.getTopicActivity(activityId);
    }

    /**
     * 说明:获取火热活动
     *
     * @return 活动信息 List<ActivityDto>
     */
    @GetMapping("/burning-hot")
    @ResponseBody
    public Object getBurningHot() {
        return activityBizService.getActivity();
    }


    /**
     * 说明:获取热门活动
     *
     * @param param 分页参数
     * @param page  分页参数
     * @return 活动信息
     */
    @GetMapping("/popular-activities")
    @ResponseBody
    public Object getPopularActivity(PagingQueryForm param, Page page) {
        return activityBizService.getPopularActivity(param, page);
    }

    /**
     * 说明:获取热门作品
     *
     * @return 活动信息 List<AttachmentDto>
     */
    @GetMapping("/popular-works")
    @ResponseBody
    public Object getPopularWorks() {
        return activityBizService.getPopularWorks();
    }

    /**
     * 说明: 获取最新活动
     *
     * @param page 分页参数
     * @return 活动信息
     */
    @GetMapping("/new-activity")
    @ResponseBody
    public Object getNewActivity(Page page) {
        return activityBizService.getNewActivity(page);
    }

    /**
     * 说明:查询我的相关活动[我创建的、我收藏的、我参与评论的]
     *
     * @param form 筛选条件
     * @param page 分页条件
     * @return page 返回
     */
    @GetMapping("/my-activities")
    @Pagination
    @ResponseBody
    public Object myActivities(PagingQueryForm form, Page page) {
        return activityBizService.myActivities(form, page);
    }

    /**
     * 分页展示公开活动接口 不需要登录
     */
    @GetMapping("/all-activities")
    @Pagination
    @ResponseBody
    @NotSSo
    public Object allActivities(PagingQueryForm form, Page page) {
        return activityBizService.allActivities(form, page);
    }

    /**
     * 说明: 获取该人的信息
     *
     * @return Object
     */
    @GetMapping("/my")
    @ResponseBody
    public Object my() {
        return activityBizService.my();
    }

    /**
     * 我的教师们
     *
     * @return Map
     */
    @GetMapping({"/myTe", "/my-teacher"})
    @ResponseBody
    public Object myTeacher() {
        return activityBizService.myTeacher();
    }

    /**
     * 说明: 获取该人的学生信息
     *
     * @return Object
     */
    @GetMapping({"/myCount", "/count-student"})
    @ResponseBody
    public Object myCount() {
        return activityBizService.myCount();
    }

    /**
     * 说明: 获取老师个数
     *
     * @return Object
     */
    @GetMapping({"/myCountTeacher", "/count-teacher"})
    @ResponseBody
    public Object myCountTeacher() {
        return activityBizService.myCountTeacher();
    }

    /**
     * 为学生展示班级分配的活动
     *
     * @param page 分页参数
     * @param form 查询参数
     * @return 活动信息
     */
    @GetMapping("/recommendedActivities")
    @ResponseBody
    public Object recommendedActivities(Page page, PagingQueryForm form) {
        return activityBizService.recommendedActivities(page, form);
    }

    /**
     * 说明: 获取classId
     *
     * @param topicId 议题Id
     * @return 班级信息
     */
    @GetMapping({"/getClass", "/student-permission"})
    @ResponseBody
    public Object getClass(Long topicId) {
        return activityBizService.getClassId(topicId);
    }

    /**
     * 老师查看取班级活动详情
     *
     * @param form 查询参数
     * @param page 分页参数
     * @return 班级活动
     */
    @GetMapping("/getClassActivity")
    @ResponseBody
    public Object getClassActivity(PagingQueryForm form, Page page) {
        return activityBizService.getClassActivity(form, page);
    }

    /**
     * 老师活动管理页面，点击可查看
     *
     * @param form 查询参数
     * @return 统计结果
     */
    @GetMapping("/getCountActivityForm")
    @ResponseBody
    public Object getCountActivityForm(PagingQueryForm form) {
        return activityBizService.getCountActivityForm(form);
    }

    /**
     * 说明:查询所有活动 for  活动总列表
     *
     * @param param 筛选条件
     * @param page  分页条件
     * @return page 返回
     */
    @GetMapping("/getAllActivity")
    @ResponseBody
    public Object getAllActivity(PagingQueryForm param, Page page) {
        return activityBizService.getAllActivity(param, page);
    }

    /**
     * 平台查看科目
     *
     * @param commonParam 查询参数
     * @return 科目信息
     */
    @GetMapping("/getActivitySubject")
    @ResponseBody
    public Object getActivitySubject(CommonParam commonParam) {
        return activityBizService.getActivitySubject(commonParam);
    }

    /**
     * 平台获取活动对应的议题小主题
     *
     * @param commonParam 查询参数
     * @return 议题信息
     */
    @GetMapping("/geTopicByActivity")
    @ResponseBody
    public Object getTopicByActivity(CommonParam commonParam) {
        return activityBizService.getTopicByActivity(commonParam);
    }

    /**
     * 说明:通过用户编号查询资料列表共享和私有
     *
     * @return List<EnclosureDto>
     */
    @GetMapping("/queryEnclosureByCreater")
    @ResponseBody
    public List<EnclosureDto> queryEnclosureByCreater(CommonParam form) {
        return activityBizService.queryEnclosureByCreater(form);
    }

    /**
     * 说明:更新学生与班级关系
     */
    @GetMapping("/translateClass")
    @ResponseBody
    public int translateClass(CommonParam form) {
        return activityBizService.updateTranslateClass(form);
    }

    /**
     * 添加活动基本信息
     *
     * @param addParam 活动基本信息
     * @return 添加结果
     */
    @PostMapping("/add-base")
    @ResponseBody
    public Object addBase(@RequestBody ActivityAddParam addParam) {
        return activityBizService.addBase(addParam);
    }

    /**
     * 添加范围
     *
     * @param addParam 范围信息
     * @return 更新成功
     */
    @PostMapping("/add-scope")
    @ResponseBody
    public Object addScope(@RequestBody ActivityScopeAddParam addParam) {
        activityBizService.addScope(addParam);
        return "更新成功";
    }

    /**
     * 查询范围
     *
     * @param searchParam 查询参数
     * @return 范围列表
     */
    @GetMapping("/get-scope")
    @ResponseBody
    public Object getScope(ActivityScopeSearchParam searchParam) {
        return  activityScopeBaseService.listByParam(searchParam);
    }

    /**
     * 添加发布要求
     *
     * @param addParam 发布要求
     * @return 更新成功
     */
    @PostMapping("/add-require")
    @ResponseBody
    public Object addRequire(@RequestBody ActivityAddBizParam addParam) {
        activityBizService.addRequire(addParam);
        return "更新成功";
    }

    /**
     * 查询发布要求
     *
     * @param searchParam 查询参数
     * @return 发布要求
     */
    @GetMapping("/get-require")
    @ResponseBody
    public Object getRequire(ActivitySearchParam searchParam) {
        return activityBizService.getRequire(searchParam);
    }

    /**
     * 添加教材
     *
     * @param addParam 教材信息
     * @return 更新成功
     */
    @PostMapping("/add-books")
    @ResponseBody
    public Object addBooks(@RequestBody ActivityAddBizParam addParam) {
        activityBizService.addBooks(addParam);
        return "更新成功";
    }

    /**
     * 查询教材
     *
     * @param searchParam 查询参数
     * @return 教材分页
     */
    @GetMapping("/get-books-page")
    @ResponseBody
    @Pagination
    public Object getBooksPage(ActivityBookSearchParam searchParam, Page page) {
        return activityBizService.getBooksPage(searchParam, page);
    }

    /**
     * 一键转存图片
     *
     * @param addParam 图片信息
     * @return 更新成功
     */
    @PostMapping("/add-picture")
    @ResponseBody
    public Object addPicture(@RequestBody ActivityPictureUpdateParam addParam) {
        activityBizService.addPicture(addParam);
        return "更新成功";
    }

    /**
     * 获取图片
     *
     * @param searchParam 查询参数
     * @return 图片列表
     */
    @GetMapping("/get-pictures")
    @ResponseBody
    @NotSSo
    public Object getPictures(ActivityPictureSearchParam searchParam) {
        return activityBizService.getPictures(searchParam);
    }


    /**
     * 创建活动成功
     *
     * @param id 活动id
     * @return 结果
     */
    @GetMapping("/finish-create")
    @ResponseBody
    public Object finishCreate(long id) {
        return activityBizService.finishCreate(id);
    }

    /**
     * 我的活动列表 总
     *
     * @param searchParam 查询参数
     * @param page        分页参数
     * @return 活动分页
     */
    @GetMapping("/list-activity-page")
    @ResponseBody
    @Pagination
    public Object listActivityPage(PagingQueryForm searchParam, Page page) {
        return activityBizService.listActivityPage(searchParam, page);
    }

    /**
     * 获取活动基本信息
     *
     * @param searchParam 查询参数
     * @return 活动基本信息
     */
    @GetMapping("/get-base")
    @ResponseBody
    public Object getBase(ActivitySearchParam searchParam) {
        return activityBaseService.getOneByParam(searchParam);
    }

    /**
     * 某个活动添加的教材及同步教材的年级
     *
     * @param searchParam 查询参数
     * @return 年级集合
     */
    @GetMapping("/get-grades")
    @ResponseBody
    public Object getGrades(ActivityBookSearchParam searchParam) {
        //教材的年级
        List<ActivityBookDto> activityBookDtos = activityBookBaseService.listByParam(searchParam);

        //章节的年级
        List<ActivityChapterDto> activityChapterDtos = activityChapterBizService.getChapterList(searchParam.getActivityId());

        Set setResult = new HashSet();
        Set bookResult = new HashSet();

        if (!Util.isEmpty(activityBookDtos)) {
            bookResult = activityBookDtos.stream().map(e -> e.getGrade()).collect(Collectors.toSet());
        }
        Set chapterResult = new HashSet();
        if (!Util.isEmpty(activityChapterDtos)) {
            activityChapterDtos.stream().forEach((activityChapterDto -> chapterResult.add(activityChapterDto.getGrade())));
        }

        setResult.addAll(bookResult);
        setResult.addAll(chapterResult);

        return setResult;
    }

    /**
     * 获取活动
     *
     * @param searchParam 查询参数
     * @return 活动列表
     */
    @GetMapping("/list-by-param")
    @ResponseBody
    public Object listByParam(ActivitySearchParam searchParam) {
        return activityBaseService.listByParam(searchParam);
    }


    @GetMapping("/updateTestType")
    @ResponseBody
    public Object updateTestType(long activityId,int type) {
        return activityBaseService.updateTestType(activityId,type);
    }

    /***************************章节***************************************/

    /**
     * 添加活动章节
     *
     * @param param 章节信息
     * @return 添加结果
     */
    @ResponseBody
    @PostMapping(value = "/addActivityChapter")
    public Object addActivityChapter(@RequestBody ActivityChapterParam param) {
        return activityChapterBizService.addActivityChapter(param);
    }


    /**
     * 获取活动章节列表
     *
     * @param activityId 活动id
     * @param grade      年级
     * @return 章节列表
     */
    @ResponseBody
    @GetMapping(value = "/getActivityChapterList")
    public Object getActivityChapterList(long activityId, int grade) {

        return activityChapterBizService.getActivityChapterList(activityId, grade);
    }

    /**
     * 删除活动章节
     *
     * @param chapterId 章节id
     * @return 删除结果
     */
    @ResponseBody
    @GetMapping(value = "/removeActivityChapter")
    public Object removeActivityChapter(long chapterId) {

        return activityChapterBizService.removeActivityChapter(chapterId);
    }
}
