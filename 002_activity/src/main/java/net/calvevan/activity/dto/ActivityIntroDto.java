/*
 * Serializable Lombok data holder pairing an activity id with its intro text.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityIntroDto implements Serializable {

    private long activityId;

    private String intro;
}
