/*
 * Holds an activity id, topic id and property type, with accessors generated by Lombok.
 */
package net.calvevan.activity.params;

import lombok.Data;

@Data
public class TopicPropertyDeleteForm {
    //活动id
    private Long activityId;

    //话题id
    private Long topicId;

    /**
     * Primitive, so an unset value reads as 0, not null.
     */
    private long propertyType;

}
