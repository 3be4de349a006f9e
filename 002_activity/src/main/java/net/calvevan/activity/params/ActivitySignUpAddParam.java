/*
 * Holds the fields for adding one sign-up to an activity: the person, their city, school, tutor
 * and organisation, plus the phone number and sign-up type. Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * (activity_sign_up)param
 */
@Data
public class ActivitySignUpAddParam extends BaseParam {

    /**
     * 活动ID
     */
    private long activityId;
    /**
     * 地区
     */
    private String city;
    /**
     * 学校
     */
    private String school;
    /**
     * 姓名
     */
    private String name;
    /**
     * 年龄
     */
    private int age;
    /**
     * 辅导老师
     */
    private String tutor;
    /**
     * 参赛机构No
     */
    private String mechanism;
    /**
     * 创建者
     */
    private long createrId;
    /**
     * Has no comment of its own; like the other long fields, it is 0 unless set.
     */
    private long appId;
    /**
     * 用户账号
     */
    private long userId;
    /**
     * 报名手机号
     */
    private String tel;
    /**
     * 报名类型
     */
    private int signType;

}
