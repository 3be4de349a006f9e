/*
 * Carries one comment's text, its source id and type, flower count, creator, activity, app and
 * region placement; Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommentDto implements Serializable {
    private long id;
    private String content;
    private long sourceId;
    private int sourceType;
    private int flowerCount;
    private boolean deleteMark;
    private long activityId;
    private long createrId;
    private String createrFullName;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Boxed so school and class may stay null.
     */
    private Long schoolId;
    private Long classId;
    private String enrollmentYear;
    private long appId;
}
