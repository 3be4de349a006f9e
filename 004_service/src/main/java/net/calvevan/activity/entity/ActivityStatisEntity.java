/*
 * Keeps per-activity participation counts as a row of activity_statis: works submitted, number of
 * participants and total participations.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动参与统计（activity_statis）
 */
@Data
@TableName("activity_statis")
public class ActivityStatisEntity {

    /**
     * Filled by the database's auto-increment on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 作品数
     */
    private Integer opusNumber;

    /**
     * 参与人数
     */
    private Integer participantNumber;

    /**
     * 参与次数
     */
    private Integer participantTime;

    /**
     * 创建者id
     */
    private Long createrId;

    /**
     * This entity maps no appId column, so filtering by app cannot be expressed through its
     * fields.
     */
    private Date createTime;

    private Date updateTime;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
