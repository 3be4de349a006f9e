/*
 * Maps a topic_scope row through MyBatis-Plus: one scope, a scope type id plus a text scope id,
 * attached to a topic within an app.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 主题范围（topic_scope）
 */
@Data
@TableName("topic_scope")
public class TopicScopeEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 主题id
     */
    private Long topicId;

    /**
     * 范围类型
     */
    private Long scopeTypeId;

    /**
     * 范围id
     */
    private String scopeId;

    private Long appId;

    @TableLogic
    private Boolean deleteMark;
}
