package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.Map;

import net.calvevan.activity.entity.ActivitySignUpEntity;

import org.apache.ibatis.annotations.Select;

/**
 * 活动报名（activity_sign_up）
 */
public interface ActivitySignUpBaseDao extends BaseMapper<ActivitySignUpEntity> {

    /**
     * The sign-up information of an activity: id, title, coverPath, beginTime, endTime, chargeMoney.
     */
    @Select("SELECT id, title, cover_path AS coverPath, DATE_FORMAT(begin_time, '%Y-%m-%d %H:%i:%s') AS beginTime,"
            + " DATE_FORMAT(end_time, '%Y-%m-%d %H:%i:%s') AS endTime, charge_money AS chargeMoney"
            + " FROM activity WHERE id = #{activityId} AND delete_mark = 0")
    Map<String, Object> activityInfo(long activityId);
}
