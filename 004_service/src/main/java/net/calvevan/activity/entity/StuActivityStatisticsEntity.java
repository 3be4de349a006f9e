/*
 * Keeps a per-student count of one statistic type within an activity as a row of
 * stu_activity_statistics. The row also holds the student's province, city, area, class,
 * enrollment year and school.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 学生活动统计（stu_activity_statistics）
 */
@Data
@TableName("stu_activity_statistics")
public class StuActivityStatisticsEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 类型
     */
    private Integer type;

    /**
     * 数量
     */
    private Integer number;

    /**
     * These region columns are declared here rather than inherited from AreaInfoEntity, so changes
     * to that base class do not reach this table.
     */
    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long classId;

    private String enrollmentYear;

    private Long schoolId;

    private Long appId;

    private Date createTime;

    private Date updateTime;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
