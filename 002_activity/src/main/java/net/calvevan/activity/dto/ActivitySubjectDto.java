/*
 * Serializable Lombok holder linking an activity to one subject id, with a delete mark and app id.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivitySubjectDto implements Serializable {

    private long activityId;

    private long subjectId;

    private boolean deleteMark;

    private long appId;
}
