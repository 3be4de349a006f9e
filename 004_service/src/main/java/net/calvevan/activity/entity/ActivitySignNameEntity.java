/*
 * Holds one entry of the list of people qualified to sign up for an activity as a row of
 * activity_sign_name, with their location, school, contact details and age.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 活动报名资格名单（activity_sign_name）
 */
@Data
@TableName("activity_sign_name")
public class ActivitySignNameEntity {

    /**
     * Database-generated key, set on the object after insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    private String city;

    private String area;

    private String school;

    private String name;

    private String tel;

    private Integer age;

    private String mechanism;

    private String tutor;

    private Long appId;

    /**
     * Rows removed through MyBatis-Plus are only flagged here.
     */
    @TableLogic
    private Boolean deleteMark;
}
