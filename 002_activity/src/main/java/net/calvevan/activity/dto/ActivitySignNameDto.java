/*
 * One entry of an imported sign-up list for an activity: where the entrant comes from, who they
 * are, their phone, age, institution and tutor. Age is a primitive, so an entry without one holds
 * 0.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 活动报名名单（导入）
 */
@Data
public class ActivitySignNameDto implements Serializable {

    /**
     * Row id of the imported entry.
     */
    private long id;

    /**
     * 活动ID
     */
    private long activityId;

    /**
     * 地市
     */
    private String city;

    /**
     * 区县
     */
    private String area;

    /**
     * 学校
     */
    private String school;

    /**
     * 姓名
     */
    private String name;

    /**
     * 报名手机号
     */
    private String tel;

    /**
     * 年龄
     */
    private int age;

    /**
     * 参赛机构
     */
    private String mechanism;

    /**
     * 辅导老师
     */
    private String tutor;
}
