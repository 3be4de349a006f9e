/*
 * Base mapper for activity_user_medal, plus a grouped sum over undeleted medal rows. The activity
 * filter applies only when p.activityId is above 0, so 0 sums every activity, and the type filter
 * applies only when type is non-null. Columns outside the group key come from MAX, so a group
 * whose rows differ reports each column's largest value. For example, two rows of class 5 in
 * activity 9 with numbers 3 and 4 become one row with sum 7.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.entity.ActivityUserMedalEntity;
import net.calvevan.activity.params.ActivityUserMedalListParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface ActivityUserMedalBaseDao extends BaseMapper<ActivityUserMedalEntity> {

    /**
     * 按活动分组（groupByType：1 类型，2 创建者，默认班级）汇总勋章数 sum
     */
    @Select("<script>SELECT activity_id, MAX(type) AS type, MAX(province_code) AS province_code,"
            + " MAX(city_code) AS city_code, MAX(area_code) AS area_code, MAX(class_id) AS class_id,"
            + " MAX(enrollment_year) AS enrollment_year, MAX(school_id) AS school_id, MAX(creater_id) AS creater_id,"
            + " SUM(number) AS sum FROM activity_user_medal WHERE delete_mark = 0"
            + "<if test='p.activityId > 0'> AND activity_id = #{p.activityId}</if>"
            + "<if test='p.type != null'> AND type = #{p.type}</if>"
            + " GROUP BY activity_id, <choose><when test='p.groupByType == 1'>type</when>"
            + "<when test='p.groupByType == 2'>creater_id</when><otherwise>class_id</otherwise></choose></script>")
    List<ActivityUserMedalDto> findAndParamsGroup(@Param("p") ActivityUserMedalListParam param);
}
