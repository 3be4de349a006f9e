/*
 * Records how many times someone has taken part in an activity as a row of ba_activity_user. The
 * creator, region and soft-delete columns are inherited from AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户参与活动记录（ba_activity_user）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ba_activity_user")
public class ActivityUserEntity extends AreaInfoEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 参与次数
     */
    private Integer participantTime;

    private Long appId;
}
