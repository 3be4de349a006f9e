/*
 * Describes a topic inside an activity as a row of topic. It holds the title, introduction, cover
 * and main images, allowed participations, time window and scope type.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 主题（topic）
 */
@Data
@TableName("topic")
public class TopicEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 主题名称
     */
    private String title;

    /**
     * 简介
     */
    private String intro;

    /**
     * 封面图片
     */
    private String coverPath;

    /**
     * 主画面
     */
    private String homePath;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 参与次数
     */
    private Integer participantTime;

    /**
     * beginTime and endTime are plain Dates, and this class does not check that begin comes before
     * end.
     */
    private Date beginTime;

    private Date endTime;

    /**
     * 范围类型
     */
    private Long scopeTypeId;

    private Long createrId;

    private Long appId;

    /**
     * Soft-delete flag for MyBatis-Plus deletes and selects.
     */
    @TableLogic
    private Boolean deleteMark;

    private Date createTime;

    private Date updateTime;
}
