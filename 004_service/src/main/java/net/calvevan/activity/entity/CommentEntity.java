/*
 * Stores a comment as a row of bd_comment. sourceId and sourceType together identify what was
 * commented on, flowerCount tallies the flowers sent, and the creator and region columns come from
 * AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评论（bd_comment）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("bd_comment")
public class CommentEntity extends AreaInfoEntity {

    /**
     * Auto-increment key assigned by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 来源id
     */
    private Long sourceId;

    /**
     * 来源类型
     */
    private Integer sourceType;

    /**
     * 送花数
     */
    private Integer flowerCount;

    /**
     * 活动id
     */
    private Long activityId;

    private Long appId;
}
