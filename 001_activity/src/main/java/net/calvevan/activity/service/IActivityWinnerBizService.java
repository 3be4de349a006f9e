/*
 * Create, read, update and delete contract for activity winners; add returns the DTO, while update
 * and delete return int.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dto.ActivityWinnerDto;
import net.calvevan.activity.params.activityWinners.ActivityWinnerParam;

public interface IActivityWinnerBizService {

    ActivityWinnerDto getWinnerInfo(Long id);

    int updateWinner(ActivityWinnerParam activityWinnerParam);

    ActivityWinnerDto addWinner(ActivityWinnerParam activityWinnerParam);

    int deleteWinner(Long id);
}
