/*
 * Keeps the award announcement text for an activity as a row of activity_winner.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动获奖信息（activity_winner）
 */
@Data
@TableName("activity_winner")
public class ActivityWinnerEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 获奖内容
     */
    private String content;

    private Long createrId;

    private Long appId;

    /**
     * Removing a row through MyBatis-Plus sets this flag, and its generated selects leave flagged
     * rows out.
     */
    @TableLogic
    private Boolean deleteMark;

    private Date createTime;

    private Date updateTime;
}
