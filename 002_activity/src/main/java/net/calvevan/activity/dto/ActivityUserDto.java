/*
 * One user's participation in an activity: how many times, plus the region, school, class and
 * enrollment year it is filed under.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户参与活动记录（ba_activity_user）
 */
@Data
public class ActivityUserDto implements Serializable {

    private long id;

    /**
     * 活动ID
     */
    private long activityId;

    /**
     * 参与用户ID
     */
    private long createrId;

    /**
     * 参与次数
     */
    private int participantTime;

    /**
     * Region codes are strings; school and class ids are boxed and may be null.
     */
    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long schoolId;

    private Long classId;

    private String enrollmentYear;

    private long appId;

    private boolean deleteMark;
}
