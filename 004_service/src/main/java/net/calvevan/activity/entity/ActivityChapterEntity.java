/*
 * Maps an activity_chapter row that ties an activity to a chapter for a grade.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动章节（activity_chapter）
 */
@Data
@TableName("activity_chapter")
public class ActivityChapterEntity {

    /**
     * Generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 章节id
     */
    private Long chapterId;

    /**
     * 年级
     */
    private Integer grade;

    private Long createrId;

    private Long appId;

    /**
     * Base-mapper deletes only set this flag, and generated selects skip rows where it is set.
     */
    @TableLogic
    private Boolean deleteMark;

    private Date createTime;
}
