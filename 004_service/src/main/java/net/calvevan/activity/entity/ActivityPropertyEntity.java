/*
 * Attaches a subject, stage or grade property value to an activity as a row of activity_property,
 * with propertyType giving which kind it is.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动属性（学科、学段、年级）（activity_property）
 */
@Data
@TableName("activity_property")
public class ActivityPropertyEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 属性类型（PropertyTypeEnum）
     */
    private Long propertyType;

    /**
     * 属性值
     */
    private String propertyValue;

    private Long appId;

    /**
     * MyBatis-Plus delete calls set this flag instead of removing the row.
     */
    @TableLogic
    private Boolean deleteMark;

    private Date createTime;
}
