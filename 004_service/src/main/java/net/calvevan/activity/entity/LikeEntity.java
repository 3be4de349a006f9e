/*
 * Records one user's like state on a work in an activity as a row of bd_like, with region columns
 * inherited from AreaInfoEntity. The like field is mapped with backticks because LIKE is an SQL
 * keyword and would otherwise break the generated statements.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 点赞（bd_like）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("bd_like")
public class LikeEntity extends AreaInfoEntity {

    /**
     * Database-generated key.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 点赞人id
     */
    private Long userId;

    /**
     * 作品id
     */
    private Long repliesId;

    /**
     * 是否点赞
     */
    @TableField("`like`")
    private Boolean like;

    /**
     * 活动id
     */
    private Long activityId;

    private Long appId;
}
