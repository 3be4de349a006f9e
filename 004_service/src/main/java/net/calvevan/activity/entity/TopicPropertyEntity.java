/*
 * Attaches a subject, stage or grade property value to a topic of an activity, as a row of
 * topic_property. It mirrors ActivityPropertyEntity with an extra topicId.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 主题属性（学科、学段、年级）（topic_property）
 */
@Data
@TableName("topic_property")
public class TopicPropertyEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 主题id
     */
    private Long topicId;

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
     * MyBatis-Plus deletes set this flag instead of removing the row.
     */
    @TableLogic
    private Boolean deleteMark;
}
