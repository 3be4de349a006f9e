/*
 * Serializable statistics row holding a count for one user, activity and scope level, with region,
 * school and class fields locating the scope.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 活动统计表结果model
 * 
 *
 */
@Data
public class StuActivityStatisticsDto implements Serializable {
    public long id;
    private long userId;
    private long activityId;
    private int type; // 类型：1 表示班级，2表示全校，3表示一个区县，4表示一个市，5表示一个省，6表示应用
    /**
     * The count tallied at that scope.
     */
    private int number;
    private boolean deleteMark; // 逻辑删除
    private long appId;

    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private long classId;
    private String enrollmentYear;
    private long schoolId;
}
