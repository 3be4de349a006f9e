/*
 * Carries an activity, topic and opus id alongside the inherited operation info.
 */
package net.calvevan.activity.service.aop.dto;

import lombok.Data;

@Data
public class ActivityOtherInfoDto extends OtherInfoDto{
    //活动id
    long activityId;
    //活动主题ID
    long topicId;
    //作品ID
    long opusId;
}
