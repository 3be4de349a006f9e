/*
 * Holds one property value of a topic within an activity, typed by a numeric propertyType.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class TopicPropertyDto implements Serializable {
    private Long id;
    private long activityId;
    private long topicId;
    private String propertyValue;
    private long propertyType;
    private boolean deleteMark;
    private long appId;
}
