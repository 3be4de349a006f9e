package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.ActivityChapterDto;
import net.calvevan.activity.params.ActivityChapterParam;

/**
 * getActivityChapterList filters by status. getChapterList takes only the activity id, so it
 * applies no status filter.
 */
public interface IActivityChapterBizService {

    /**
     * 新增活动章节
     *
     * @param param
     * @return
     */
    boolean addActivityChapter(ActivityChapterParam param);

    /**
     * 获取活动章节列表
     *
     * @param activityId
     * @param status
     * @return
     */
    List<ActivityChapterDto> getActivityChapterList(long activityId, int status);

    /**
     * 删除活动章节
     *
     * @param id
     * @return
     */
    boolean removeActivityChapter(long id);

    /**
     * 获取章节列表
     *
     * @param activityId
     * @return
     */
    List<ActivityChapterDto> getChapterList(long activityId);
}
