/*
 * Looks up and replaces an activity's sign-up eligibility list in activity_sign_name; every method
 * starts from the byActivity condition.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.calvevan.activity.dao.ActivitySignNameBaseDao;
import net.calvevan.activity.dto.ActivitySignNameDto;
import net.calvevan.activity.entity.ActivitySignNameEntity;

import org.springframework.stereotype.Service;

/**
 * 活动报名资格名单（activity_sign_name）
 */
@Service
public class ActivitySignNameBaseService extends BaseServiceSupport<ActivitySignNameBaseDao, ActivitySignNameEntity, ActivitySignNameDto>
        implements IActivitySignNameBaseService {

    /**
     * 方法描述：在活动的名单中按姓名、电话查找，没有时为 null
     */
    @Override
    public ActivitySignNameDto getSignUserByNameAndTel(String name, String tel, long activityId) {
        // Name and phone must both match exactly within that activity; when several rows match,
        // the first one listed is returned.
        return list(byActivity(activityId).eq(ActivitySignNameEntity::getName, name).eq(ActivitySignNameEntity::getTel, tel))
                .stream().findFirst().orElse(null);
    }

    @Override
    public int deleteByActivityId(long activityId) {
        // Removes the activity's whole list and returns the affected row count;
        // ActivitySignUpBaseService calls this before loading a new list.
        return dao.delete(byActivity(activityId));
    }

    @Override
    public List<ActivitySignNameDto> getSignByActivityId(long activityId) {
        return list(byActivity(activityId));
    }

    private LambdaQueryWrapper<ActivitySignNameEntity> byActivity(long activityId) {
        return Wrappers.<ActivitySignNameEntity>lambdaQuery().eq(ActivitySignNameEntity::getActivityId, activityId);
    }
}
