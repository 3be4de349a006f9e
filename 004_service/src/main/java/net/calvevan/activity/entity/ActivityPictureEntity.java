/*
 * Records an image attached to an activity as a row of activity_picture, where type gives the
 * image's role and 1 marks the cover.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动图片（activity_picture）
 */
@Data
@TableName("activity_picture")
public class ActivityPictureEntity {

    /**
     * Generated by the database on insert; the value is on the object once the insert returns.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 类型：1 封面
     */
    private Integer type;

    /**
     * 图片路径
     */
    private String imgPath;

    private Long createrId;

    private Long appId;

    @TableLogic
    private Boolean deleteMark;

    private Date createTime;

    private Date updateTime;
}
