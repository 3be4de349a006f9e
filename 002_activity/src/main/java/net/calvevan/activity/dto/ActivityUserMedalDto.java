/*
 * Medals a user holds from an activity, by type and count, with the user's region, school, class
 * and enrollment year for grouping.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户获得的勋章
 */
@Data
public class ActivityUserMedalDto implements Serializable {

    /**
     * Row id. sum is boxed, so it stays null unless set; it holds a grouped total, while number is
     * this record's own count.
     */
    private long id;

    /**
     * 来源活动
     */
    private long activityId;

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 类型
     */
    private int type;

    /**
     * 获得次数
     */
    private int number;

    /**
     * 分组合计的勋章数
     */
    private Integer sum;

    /**
     * 省编码
     */
    private String provinceCode;

    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * 区域编码
     */
    private String areaCode;

    /**
     * 班级ID
     */
    private long classId;

    /**
     * 入学年份
     */
    private String enrollmentYear;

    /**
     * 学校ID
     */
    private long schoolId;

    /**
     * 创建人ID
     */
    private long createrId;
}
