/*
 * Activity detail DTO: base activity data plus its topics and participant count.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.util.List;

@Data
public class ActivityDetailDto extends ActivityBaseDto {
    List<TopicDto> topicList;
    /**
     * Boxed Integer, so it stays null when no count is set.
     */
    private Integer participantNumber;
}
