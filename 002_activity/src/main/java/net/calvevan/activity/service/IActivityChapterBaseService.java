package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.ActivityChapterDto;
import net.calvevan.activity.params.ActivityChapterAddParam;
import net.calvevan.activity.params.ActivityChapterUpdateParam;

/**
 * 活动章节
 */
public interface IActivityChapterBaseService extends IBaseService<ActivityChapterDto, ActivityChapterAddParam,
        ActivityChapterUpdateParam> {

    /**
     * 方法描述：获取活动某年级的章节
     *
     * @param activityId 活动id
     * @param grade 年级
     */
    List<ActivityChapterDto> getActivityChapterList(long activityId, int grade);

    /**
     * 方法描述：获取活动的全部章节
     *
     * @param activityId 活动id
     */
    List<ActivityChapterDto> getChapterList(long activityId);

    /**
     * 方法描述：删除章节
     *
     * @param chapterId 章节id
     */
    int updateChapterdeleteMark(long chapterId);
}
