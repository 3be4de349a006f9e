/*
 * A teacher's comment on a work within an activity, with the commenter, the app, and the region,
 * school, class and year it is filed under.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 教师点评（bd_appraise）
 */
@Data
public class AppraiseDto implements Serializable {

    private long id;

    /**
     * 被点评的作品ID
     */
    private long objectId;

    /**
     * 活动ID
     */
    private long activityId;

    /**
     * 点评内容
     */
    private String content;

    private long createrId;

    private long appId;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    /**
     * Boxed, so a comment without a school or class keeps null rather than 0.
     */
    private Long schoolId;

    private Long classId;

    private String enrollmentYear;
}
