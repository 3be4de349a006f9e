/*
 * Base mapper for ActivityStatisticsEntity, plus one raw bd_opus query that returns a row per
 * student with undeleted works in the activity, ordered by student id, with fscore 0 when all star
 * counts are null.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.ActivityStatisticsEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

public interface ActivityStatisticsBaseDao extends BaseMapper<ActivityStatisticsEntity> {

    /**
     * 活动中每个提交作品的学生一行：userId，fscore（作品星级之和）
     */
    @Select("SELECT student_id AS userId, COALESCE(SUM(star_count), 0) AS fscore FROM bd_opus"
            + " WHERE activity_id = #{activityId} AND delete_mark = 0 GROUP BY student_id ORDER BY student_id")
    List<Map> statisticsInfo(long activityId);
}
