/*
 * Pairs one topic with one subject by id within an activity, as a serializable Lombok bean.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class TopicSubjectDto implements Serializable {
    private long activityId;
    private long topicId;
    private long subjectId;
    private boolean deleteMark;
    private long appId;
}
