/*
 * Stores the introduction text of an activity as a row of activity_intro, mapped by MyBatis-Plus
 * through the annotations below.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动简介（activity_intro）
 */
@Data
@TableName("activity_intro")
public class ActivityIntroEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 简介
     */
    private String intro;

    private Long appId;

    /**
     * Deleting through MyBatis-Plus sets this flag instead of removing the row, and its generated
     * selects leave flagged rows out.
     */
    @TableLogic
    private Boolean deleteMark;

    private Date createTime;
}
