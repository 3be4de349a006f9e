/*
 * Serializable Lombok holder linking an activity to one type id, with a delete mark and app id.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityTypeDto implements Serializable {

    private long activityId;

    private boolean deleteMark;

    private long typeId;

    private long appId;
}
