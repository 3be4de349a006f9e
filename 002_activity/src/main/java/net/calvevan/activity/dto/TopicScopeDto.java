/*
 * Links one topic to a single scope, given as a scopeId string with its scopeTypeId.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class TopicScopeDto implements Serializable {
    private long topicId;
    private boolean deleteMark;
    private long appId;
    private long scopeTypeId;
    private String scopeId;
}
