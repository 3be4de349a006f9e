/*
 * Reads, adds, updates and deletes an activity's winner record, passed as ActivityWinnerDto.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dto.ActivityWinnerDto;

public interface IActivityWinnerBaseService {

    ActivityWinnerDto getWinnerInfo(long activityId);

    int updateWinnerInfo(ActivityWinnerDto winnerDto);

    int deleteWinner(long activityId);

    ActivityWinnerDto addWinner(ActivityWinnerDto winnerDto);
}
