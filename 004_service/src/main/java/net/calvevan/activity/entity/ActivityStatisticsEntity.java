/*
 * Stores, for each activity, which statistics table columns to show, as a JSON string in the
 * header column of activity_statistics.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 活动统计表头设置（activity_statistics）
 */
@Data
@TableName("activity_statistics")
public class ActivityStatisticsEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 显示的表头列（JSON）
     */
    private String header;
}
