package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.entity.ActivityUserEntity;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 用户参与活动记录（ba_activity_user）
 */
public interface ActivityUserBaseDao extends BaseMapper<ActivityUserEntity> {

    /**
     * The participants (distinct users) and participations (sum of participant_time) of an activity.
     */
    @Select("SELECT #{activityId} AS activity_id, COUNT(DISTINCT creater_id) AS participant_number,"
            + " COALESCE(SUM(participant_time), 0) AS participant_time"
            + " FROM ba_activity_user WHERE activity_id = #{activityId} AND delete_mark = 0")
    ActivityStatisDto totals(@Param("activityId") long activityId);
}
