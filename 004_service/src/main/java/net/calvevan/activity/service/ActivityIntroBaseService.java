/*
 * Reads and deletes activity_intro rows for one activity; byActivity builds the activity-id
 * condition that both methods share.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import net.calvevan.activity.dao.ActivityIntroBaseDao;
import net.calvevan.activity.dto.ActivityIntroDto;
import net.calvevan.activity.entity.ActivityIntroEntity;

import org.springframework.stereotype.Service;

/**
 * 活动简介（activity_intro）
 */
@Service
public class ActivityIntroBaseService extends BaseServiceSupport<ActivityIntroBaseDao, ActivityIntroEntity, ActivityIntroDto>
        implements IActivityIntroBaseService {

    public int deleteByActivityId(long activityId) {
        // Removes every intro row of the activity and returns how many were affected.
        return dao.delete(byActivity(activityId));
    }

    /**
     * 方法描述：获取活动的简介，没有时为 null
     */
    public ActivityIntroDto findByActivityById(long activityId) {
        // Sorted by id descending, so when an activity has several intros, the one with the
        // highest id is returned.
        return list(byActivity(activityId).orderByDesc(ActivityIntroEntity::getId)).stream().findFirst().orElse(null);
    }

    private LambdaQueryWrapper<ActivityIntroEntity> byActivity(long activityId) {
        return Wrappers.<ActivityIntroEntity>lambdaQuery().eq(ActivityIntroEntity::getActivityId, activityId);
    }
}
