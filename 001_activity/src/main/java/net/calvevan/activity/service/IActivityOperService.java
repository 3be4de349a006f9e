/*
 * Declares one query that returns ActivityActiveResult entries for an activity, bounded by a
 * limit.
 */
package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.ActivityActiveResult;

public interface IActivityOperService {

    List<ActivityActiveResult> queryLastActive(Long activityId, Integer limit);
}
