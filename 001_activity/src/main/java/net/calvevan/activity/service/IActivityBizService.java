package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityBaseDto;
import net.calvevan.activity.dto.ActivityBizDto;
import net.calvevan.activity.dto.ActivityBizSimpleDto;
import net.calvevan.activity.dto.ActivityBookBizDto;
import net.calvevan.activity.dto.ActivityDetailDto;
import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivityPictureBizDto;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.dto.EnclosureDto;
import net.calvevan.activity.dto.TopicDto;
import net.calvevan.activity.dto.TypeDto;
import net.calvevan.activity.params.ActivityAddBizParam;
import net.calvevan.activity.params.ActivityAddParam;
import net.calvevan.activity.params.ActivityScopeAddParam;
import net.calvevan.activity.params.ActivitySearchParam;
import net.calvevan.activity.params.ActivityUpdateParam;
import net.calvevan.activity.params.CommonParam;
import net.calvevan.activity.params.CountActivityForm;
import net.calvevan.activity.params.MyActivityAndOpus;
import net.calvevan.activity.params.PagingQueryForm;
import net.calvevan.activity.params.TopicAddParam;
import net.calvevan.activity.params.TopicUpdateParam;
import net.calvevan.activity.params.UserDetailForm;
import net.calvevan.activity.params.activityBook.ActivityBookSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureUpdateParam;

import org.apache.ibatis.annotations.Param;

/**
 * Activity business contract. Most list queries take a PagingQueryForm plus a Page and return a
 * Page. getActivity and getPopularWorks take no arguments at all. my, myTeacher, myCount,
 * myCountTeacher and getUserDetail() take no user id, so whose data they return is decided by the
 * implementation, not by the caller.
 */
public interface IActivityBizService {

    /**
     * 获取当前所有作品类型
     *
     * @return
     */
    List<TypeDto> queryAllOpusType();

    /**
     * 分页查询活动相关数据
     *
     * @param pagingQueryForm 分页查询活动查询参数
     * @param page            分页参数
     * @return
     */
    Page<ActivityBizSimpleDto> pagingQuery(PagingQueryForm pagingQueryForm, Page page);

    /**
     * 我参加的活动
     * @param pagingQueryForm
     * @param page
     * @return
     */
    Page<ActivitySimpleResultDto> queryIJoined(PagingQueryForm pagingQueryForm, Page page);

    /**
     * 我的草稿
     * @param pagingQueryForm
     * @param page
     * @return
     */
    Page<ActivitySimpleResultDto> queryMyDraft(PagingQueryForm pagingQueryForm, Page page);

    /**
     * 我创建的活动
     * @param pagingQueryForm
     * @param page
     * @return
     */
    Page<ActivitySimpleResultDto> queryICreated(PagingQueryForm pagingQueryForm, Page page);

    /**
     * 删除活动
     * @param id 活动id
     * @return
     */
    int del(Long id);

    /**
     * 关闭开启活动操作
     * @param id
     * @param status
     */
    int setStatus(Long id, int status);

    /**
     * 基础信息
     * @param id 活动id
     * @return
     */
    ActivityBaseDto getBaseInfo(Long id);

    /**
     * 详情信息
     * @param id 活动id
     * @return
     */
    ActivityDetailDto getDetailInfo(Long id);

    /**
     * 添加活动
     * @param activityAddParam
     */
    void addActivity(ActivityAddParam activityAddParam);

    /**
     * 修改活动
     * @param activityUpdateParam
     */
    void updateActivity(ActivityUpdateParam activityUpdateParam);

    /**
     * 添加主题
     * @param addParam
     * @return
     */
    TopicDto addTopic(TopicAddParam addParam);

    /**
     * 删除主题
     * @param id   主题id
     * @return
     */
    int delTopic(Long id);

    /**
     * 修改主题
     * @param updateParam
     */
    void updateTopic(TopicUpdateParam updateParam);

    /**
     * 获取主题
     * @param id 主题id
     * @return
     */
    TopicDto getTopic(Long id);





    /**
     * 获取全部活动
     *
     * @return
     */
    Page<ActivitySimpleResultDto> getActivity();


    /**
     * 获取热门活动
     * @param pagingQueryForm
     * @param page
     * @return
     */
    Page<ActivitySimpleResultDto> getPopularActivity(PagingQueryForm pagingQueryForm, Page page);

    /**
     * 获取最新活动
     * @param page
     * @return
     */
    Page<ActivitySimpleResultDto> getNewActivity(Page page);
    /**
     * 获取热门作品
     * @return
    */
    Page<ActivitySimpleResultDto> getPopularWorks();

    /**
     * 我的活动
     * @param pagingQueryForm
     * @param page
     * @return
     */
    Page<ActivitySimpleResultDto> myActivities(PagingQueryForm pagingQueryForm, Page page);

    /**
     * 查询所有活动
     * @param page
     * @param pagingQueryForm
     * @return
     */
    Page<ActivitySimpleResultDto> allActivities(PagingQueryForm pagingQueryForm, Page page);

    /**
     * 通过活动id获取其主题
     */
    List<TopicDto> getTopicActivity(Long id);

    /**
     * 详情信息—>我的
     */
    MyActivityAndOpus my();

    /**
     * 详情信息—>老师
     */
    MyActivityAndOpus myTeacher();

    /**
     * 详情信息—>我的,统计活动信息
     * 包括：活动投稿数，活动推荐数，活动评优数，活动评语数
     */
    CountActivityForm myCount();

    /**
     * 详情信息—>老师,统计活动信息
     * 包括：活动投稿数，活动推荐数，活动评优数，活动评语数
     */
    CountActivityForm myCountTeacher();

    /**
     * 活动—>获得新最新活动或热门活动
     * */
    Page<ActivitySimpleResultDto> recommendedActivities(Page page,PagingQueryForm param);

    /**
     * 学生/老师，判断是否有班级
     * @param topicId 主题id
     * @return
     */
    boolean getClassId(Long topicId);

    /**
     * 班级活动—>学生班级活动
     * @param param
     * @param page
     * @return
     */
    Page<ActivitySimpleResultDto>  getClassActivity(PagingQueryForm param, Page page);

    /**
     * 老师
     * 玩转——>全部活动
     * @param page
     * @param param
     * @return
     */
    Page<ActivitySimpleResultDto> getAllActivity(PagingQueryForm param, Page page);

    /**
     * 玩转活动统计
     * @param param
     * @return
     */
    CountActivityForm getCountActivityForm(PagingQueryForm param);

    /**
     * 知识币
     * @return
     */
    UserDetailForm getUserDetail();

    /**
     * 个人中心数据统计（通过赞数排序——前3）
     * @param userId
     * @return
     */
    UserDetailForm getUserDetail(long userId);

    /**
     *  老师的统计结果
     * @param activityId
     * @return
     */
    ActivityStatisDto getStatisticsResult(Long activityId);

    /**
     * 通过活动类型获取活动
     * @param commonParam
     * @return
     */
    List<ActivityBizSimpleDto> getActivitySubject(CommonParam commonParam);

    /**
     * 通过活动id获取其主题
     * @param commonParam
     * @return
     */
    List<TopicDto> getTopicByActivity(CommonParam commonParam);

    /**
     * 按教师id获取附件的信息
     * @param param
     * @return
     */
    List<EnclosureDto> queryEnclosureByCreater(CommonParam param);

    /**
     * 通过当前班级用户发布的活动id更新范围为此班级的活动
     * 只限班主任操作
     * @param param
     * @return
     */
    int updateTranslateClass(@Param("form") CommonParam param);

    /**
     * This is the only creation step here that returns an ActivityDto. addScope, addRequire and
     * addBooks return nothing, so any generated value the later steps need has to be read from
     * this result.
     */
    ActivityDto addBase(ActivityAddParam activityAddParam);

    /**
     * Returns nothing, so the caller cannot tell from the result how many scope entries were
     * written.
     */
    void addScope(ActivityScopeAddParam activityScopeAddParam);

    /**
     * Takes ActivityAddBizParam, not the ActivityAddParam that addBase and addActivity take. The
     * two are separate types and are not interchangeable.
     */
    void addRequire(ActivityAddBizParam activityAddParam);

    /**
     * Looked up through an ActivitySearchParam rather than a bare id, and yields a single
     * ActivityBizDto.
     */
    ActivityBizDto getRequire(ActivitySearchParam activitySearchParam);

    /**
     * Shares ActivityAddBizParam with addRequire, so one param object can be passed to both calls.
     */
    void addBooks(ActivityAddBizParam activityAddParam);

    /**
     * Takes a Page but returns a plain List, so no total count comes back in the return value.
     */
    List<ActivityBookBizDto> getBooksPage(ActivityBookSearchParam bookSearchParam,Page page);

    /**
     * 修改活动图片
     */
    void addPicture(ActivityPictureUpdateParam picture);

    /**
     * Returns every matching picture as a List, with no paging applied.
     */
    List<ActivityPictureBizDto>  getPictures(ActivityPictureSearchParam pictureSearchParam);

    /**
     * 发布活动
     * @param activityId 活动id
     * @return
     */
    int finishCreate(long activityId);

    /**
     * Paged by the Page argument but returned as a List without a total, the same as getBooksPage.
     */
    List<ActivitySimpleResultDto> listActivityPage(PagingQueryForm queryForm,Page page);
}
