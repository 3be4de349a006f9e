package net.calvevan.activity.service;

import com.we.base.common.param.IdParam;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.AreaActivityStatisticsResult;
import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.params.LikeAddParam;
import net.calvevan.activity.params.OpusPagingQueryForm;

import org.springframework.stereotype.Service;

/**
 * Dates are passed as String, so their expected format is set by the implementation.
 * queryAreaActivityStatistics takes the activity id as a String, while
 * queryAreaActivityStatisticsUntilNow and the other methods take it as a number.
 */
@Service
public interface IOpusDubboService {

    /**
     * 查询所有作品
     *
     * @param opusPagingQueryForm 分页查询
     * @return
     */
    Page<OpusBizDto> queryAllOpusList(OpusPagingQueryForm opusPagingQueryForm);

    /**
     * 通过作品id获取作品
     *
     * @param param 作品id
     * @return
     */
    OpusDto getOpus(IdParam param);

    /**
     * 每日投稿数量顶级业务数据
     *
     * @param date 日期
     * @return
     */
    List<UserDailyStatisticsResult> statisticsDailyOpus(String date);

    /**
     * 每日评优数量数据
     *
     * @param date
     * @return
     */
    List<UserDailyStatisticsResult> statisticsDailyAppraise(String date);

    /**
     * 每日评论数量数据
     *
     * @param date
     * @return
     */
    List<UserDailyStatisticsResult> statisticsDailyComment(String date);

    /**
     * 按指定顺序返回热门作品topN
     *
     * @param areaCode 区域编码
     * @param n        返回条数
     * @return
     */
    List<OpusBizDto> queryTopOpus(String areaCode, Long n);


    /**
     * 查询活动统计led展示的信息
     * @param activityId
     * @param areaCode
     * @return
     */
    AreaActivityStatisticsResult queryAreaActivityStatistics(String areaCode, String activityId);


    /**
     * 查询特定时间到现在的led展示的信息
     * @param activityId
     * @param areaCode
     * @return
     */
    AreaActivityStatisticsResult queryAreaActivityStatisticsUntilNow(String areaCode, Long activityId);

    /**
     *
     * @param activityId
     * @return
     */
    int countOpusAndActivityId(Long activityId);

    /**
     *
     * 查询该指导老师相关活动的班活动的指导人数
     * @param userId
     * @return
     */
    int countTeacherGuidedNumber(long userId);

    /**
     * 查询该学生上传到独立活动的作品数
     * @param userId
     * @return
     */
    int countStudentOpusNumber(long userId);

    /**
     * 初始化活动到redis中
     */
    void initActivity2Redis();

    /**
     * 通过活动id获取活动实体
     * @param activityId
     * @return
     */
    ActivityDto getActivityFromRedis(long activityId);

    /**
     * 通过活动id获取活动其他实体
     * @param activityId
     * @return
     */
    ActivityDto getEntiyFromRedis(long activityId);

    /**
     * 每日投稿数量查询
     *
     * @param date    日期
     * @param userIds 用户id
     * @return
     */
    List<UserDailyStatisticsResult> statisticsDailyOpusCount(String date, List<Long> userIds);

    /**
     * 初始化用户参与活动信息
     *
     * @param userId     用户id
     * @param activityId 活动id
     */
    void updateUserParticipationInfo(long userId, long activityId);

    /**
     * Same signature as deleteLike in IDiscussBizService, so both accept the same LikeAddParam.
     */
    boolean deleteLike(LikeAddParam likeAddParam);
}
