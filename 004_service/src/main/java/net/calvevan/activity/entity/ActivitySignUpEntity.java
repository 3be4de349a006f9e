/*
 * Records one user's sign-up for an activity as a row of activity_sign_up. The entrant's name,
 * phone, age, city, school and tutor are copied onto the row, and signType marks it free (1) or
 * paid (2).
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动报名（activity_sign_up）
 */
@Data
@TableName("activity_sign_up")
public class ActivitySignUpEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 报名用户id
     */
    private Long userId;

    private String name;

    private String tel;

    private Integer age;

    private String city;

    private String school;

    private String tutor;

    private String mechanism;

    /**
     * 报名类型：1 免费，2 收费
     */
    private Integer signType;

    private Long createrId;

    private Long appId;

    /**
     * Rows are soft-deleted through this flag when removed via MyBatis-Plus.
     */
    @TableLogic
    private Boolean deleteMark;

    private Date createTime;
}
