/*
 * Reads and updates an activity's header beat state, both keyed by activity ID.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dto.ActivityHeaderBeatDto;

public interface IActivityHeaderBeatBaseService {

    int getBeatStateByActivityId(long activityId);

    int updateByActivityId(ActivityHeaderBeatDto headerBeatDto);
}
