/*
 * Limits where an activity is available, one scope per row of activity_scope. scopeTypeId picks
 * the level, from province down to class or nationwide, and scopeId names the specific region,
 * school or class.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动范围（activity_scope）
 */
@Data
@TableName("activity_scope")
public class ActivityScopeEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 范围类型：1 省，2 市，3 区，4 学校，5 班级，6 全国
     */
    private Long scopeTypeId;

    /**
     * 范围id（区域编码、学校id、班级id，全国为 9999）
     */
    private String scopeId;

    /**
     * Province, city, area and school columns are stored next to scopeId, and nothing in this
     * class keeps them consistent with it.
     */
    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long schoolId;

    private Long createrId;

    private Long appId;

    @TableLogic
    private Boolean deleteMark;

    private Date createTime;
}
