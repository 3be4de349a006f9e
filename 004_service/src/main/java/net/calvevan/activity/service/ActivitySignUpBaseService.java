/*
 * Handles activity sign-up rows and the upload of a sign-up eligibility list. The upload writes
 * through the injected ActivitySignNameBaseService, while activity details come from the dao's
 * activityInfo.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.dao.ActivitySignUpBaseDao;
import net.calvevan.activity.dto.ActivitySignNameDto;
import net.calvevan.activity.dto.ActivitySignUpDto;
import net.calvevan.activity.entity.ActivitySignUpEntity;
import net.calvevan.activity.params.ActivitySignUpAddParam;
import net.calvevan.activity.params.ActivitySignUpUpdateParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 活动报名（activity_sign_up）
 */
@Service
public class ActivitySignUpBaseService extends BaseServiceImpl<ActivitySignUpBaseDao, ActivitySignUpEntity, ActivitySignUpDto,
        ActivitySignUpAddParam, ActivitySignUpUpdateParam> implements IActivitySignUpBaseService {

    @Autowired
    private ActivitySignNameBaseService activitySignNameBaseService;

    /**
     * 方法描述：获取用户最近的报名，没有时为 null
     *
     * @param userId 用户id
     */
    @Override
    public ActivitySignUpDto getSignInfoByUserIdAndActivityId(long userId) {
        // Matches on user id only, not on activity. Ordering by id descending returns the row with
        // the highest id.
        return list(Wrappers.<ActivitySignUpEntity>lambdaQuery().eq(ActivitySignUpEntity::getUserId, userId)
                .orderByDesc(ActivitySignUpEntity::getId)).stream().findFirst().orElse(null);
    }

    /**
     * 方法描述：按活动id、用户id修改报名类型
     */
    @Override
    public boolean updateSignType(ActivitySignUpUpdateParam updateParam) {
        // Only the row for that activity and user changes. The result is true when at least one
        // row was updated and false when the user has no sign-up there.
        return dao.update(null, Wrappers.<ActivitySignUpEntity>lambdaUpdate().set(ActivitySignUpEntity::getSignType, updateParam.getSignType())
                .eq(ActivitySignUpEntity::getActivityId, updateParam.getActivityId())
                .eq(ActivitySignUpEntity::getUserId, updateParam.getUserId())) > 0;
    }

    /**
     * 方法描述：以表格行（城市、区、学校、姓名、电话、年龄、机构、指导老师）替换活动的报名资格名单
     */
    @Override
    public boolean uploadSignName(List<ArrayList<String>> data, long activityId) {
        // The old list is deleted first and each row is then added one by one, so the activity
        // ends up holding the uploaded rows.
        activitySignNameBaseService.deleteByActivityId(activityId);
        data.forEach(row -> {
            ActivitySignNameDto dto = new ActivitySignNameDto();
            dto.setActivityId(activityId);
            // Cells are read by fixed position 0 to 7, so each row needs at least eight cells.
            dto.setCity(row.get(0));
            dto.setArea(row.get(1));
            dto.setSchool(row.get(2));
            dto.setName(row.get(3));
            dto.setTel(row.get(4));
            // A null or empty age cell becomes 0. Any other text goes through Integer.parseInt, so
            // "12" gives 12 and a non-numeric cell throws NumberFormatException.
            dto.setAge(row.get(5) == null || row.get(5).isEmpty() ? 0 : Integer.parseInt(row.get(5)));
            dto.setMechanism(row.get(6));
            dto.setTutor(row.get(7));
            activitySignNameBaseService.add(dto);
        });
        // Returns true once every row has been added.
        return true;
    }

    /**
     * 方法描述：获取用户在活动中的报名，没有时为 null
     *
     * @param userId 用户id
     * @param activityId 活动id
     */
    @Override
    public ActivitySignUpDto getInfoByUserId(long userId, long activityId) {
        return list(Wrappers.<ActivitySignUpEntity>lambdaQuery().eq(ActivitySignUpEntity::getUserId, userId)
                .eq(ActivitySignUpEntity::getActivityId, activityId)).stream().findFirst().orElse(null);
    }

    /**
     * 方法描述：获取活动的报名信息（id、title、coverPath、beginTime、endTime、chargeMoney），活动不存在时为空
     */
    @Override
    public Map getActivityInfo(long activityId) {
        Map<String, Object> info = dao.activityInfo(activityId);
        // A missing activity gives an empty HashMap rather than null, so callers can read keys
        // without a null check.
        return info == null ? new HashMap<>() : info;
    }
}
