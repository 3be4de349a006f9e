/*
 * Serializable Lombok holder linking an activity to one property value, its numeric property type,
 * delete mark and app id.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityPropertyDto implements Serializable {

    private long activityId;

    private String propertyValue;

    private long propertyType;

    private boolean deleteMark;

    private long appId;
}
