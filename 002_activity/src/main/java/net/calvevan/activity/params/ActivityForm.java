/*
 * Groups an activity, a topic, a scope type and a list of scope ids into one request form.
 */
package net.calvevan.activity.params;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ActivityForm implements Serializable{
    private List<String> scopeId;

    private Long activityId;
    private Long topicId;
    private Integer scopeType;


}
