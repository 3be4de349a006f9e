/*
 * Holds one activity's statistics computation state as a row of activity_header_beat, with
 * accessors, equals and toString generated by Lombok @Data.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动统计计算状态（activity_header_beat）
 */
@Data
@TableName("activity_header_beat")
public class ActivityHeaderBeatEntity {

    /**
     * The database assigns this id on insert, and MyBatis-Plus writes it back onto the object.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 状态（StateEnum）
     */
    private Integer state;

    private Long appId;

    @TableLogic
    private Boolean deleteMark;

    private Date createTime;

    private Date updateTime;
}
