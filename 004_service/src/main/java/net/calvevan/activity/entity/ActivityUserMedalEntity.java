/*
 * Counts the medals of one type that a user holds in an activity as a row of activity_user_medal.
 * The region, creator and soft-delete columns are inherited from AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 用户勋章（activity_user_medal）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("activity_user_medal")
public class ActivityUserMedalEntity extends AreaInfoEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 勋章类型
     */
    private Integer type;

    /**
     * 数量
     */
    private Integer number;

    private Long appId;

    private Date createTime;

    private Date updateTime;
}
