/*
 * Reads activity_chapter rows for one activity, optionally limited to one grade. Also removes the
 * rows that link any activity to a given chapter.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.calvevan.activity.dao.ActivityChapterBaseDao;
import net.calvevan.activity.dto.ActivityChapterDto;
import net.calvevan.activity.entity.ActivityChapterEntity;
import net.calvevan.activity.params.ActivityChapterAddParam;
import net.calvevan.activity.params.ActivityChapterUpdateParam;

import org.springframework.stereotype.Service;

/**
 * 活动章节（activity_chapter）
 */
@Service
public class ActivityChapterBaseService extends BaseServiceImpl<ActivityChapterBaseDao, ActivityChapterEntity, ActivityChapterDto,
        ActivityChapterAddParam, ActivityChapterUpdateParam> implements IActivityChapterBaseService {

    @Override
    public List<ActivityChapterDto> getActivityChapterList(long activityId, int grade) {
        // Activity id and grade must both match; getChapterList drops the grade condition.
        return list(Wrappers.<ActivityChapterEntity>lambdaQuery().eq(ActivityChapterEntity::getActivityId, activityId)
                .eq(ActivityChapterEntity::getGrade, grade));
    }

    @Override
    public List<ActivityChapterDto> getChapterList(long activityId) {
        return list(Wrappers.<ActivityChapterEntity>lambdaQuery().eq(ActivityChapterEntity::getActivityId, activityId));
    }

    /**
     * 方法描述：删除章节（chapter_id）的活动章节记录
     */
    @Override
    public int updateChapterdeleteMark(long chapterId) {
        // Deletes by chapter_id across all activities, not by row id, and returns the number of
        // rows affected, which is 0 when no row has that chapter.
        return dao.delete(Wrappers.<ActivityChapterEntity>lambdaQuery().eq(ActivityChapterEntity::getChapterId, chapterId));
    }
}
