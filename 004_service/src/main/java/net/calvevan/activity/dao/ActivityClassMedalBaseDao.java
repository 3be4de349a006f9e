/*
 * Base mapper for activity_class_medal rows, plus one hard delete that empties the table and
 * ignores the logical delete mark.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.ActivityClassMedalEntity;

import org.apache.ibatis.annotations.Delete;

public interface ActivityClassMedalBaseDao extends BaseMapper<ActivityClassMedalEntity> {

    /**
     * 物理删除全部班级勋章汇总
     */
    @Delete("DELETE FROM activity_class_medal")
    int physicallyDelete();
}
