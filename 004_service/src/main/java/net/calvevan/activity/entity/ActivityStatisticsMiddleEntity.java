/*
 * Holds one detail row of activity statistics in activity_statistics_middle. Province, city, area
 * and school are plain strings, unlike the code columns on AreaInfoEntity. The row also carries
 * the person's name and grade, a set of per-person counts and scores, and the work category name
 * in type.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动统计明细（activity_statistics_middle）
 */
@Data
@TableName("activity_statistics_middle")
public class ActivityStatisticsMiddleEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    private String province;

    private String city;

    private String area;

    private String school;

    private String grades;

    private String name;

    private String fullName;

    /**
     * The Integer count and score columns from here on are boxed, so an unset value is null, not
     * zero.
     */
    private Integer medalNum;

    private Integer struggleNum;

    private Integer wisdomNum;

    private Integer readNum;

    private Integer recordNum;

    private Integer testRecord;

    private Integer induce;

    private Integer infer;

    private Integer extract;

    private Integer appreciate;

    private Integer innovate;

    /**
     * 作品分类名称
     */
    private String type;

    private Integer fscore;

    private String readTitle;

    private Integer readScore;

    private Long appId;

    private Date createTime;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
