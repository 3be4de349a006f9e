/*
 * Stores a teacher's review of a work in an activity as a row of bd_appraise. objectId points at
 * the reviewed work, and the creator, region and soft-delete columns come from AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 教师点评（bd_appraise）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("bd_appraise")
public class AppraiseEntity extends AreaInfoEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 被点评的作品id
     */
    private Long objectId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 点评内容
     */
    private String content;

    private Long appId;
}
