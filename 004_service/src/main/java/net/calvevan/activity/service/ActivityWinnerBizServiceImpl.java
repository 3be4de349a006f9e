/*
 * Handles contest winner records on top of ActivityWinnerBaseService. Updates and the update
 * branch of addWinner copy the incoming param into a winner DTO and stamp the update time before
 * saving. addWinner first looks up an existing record to decide between an insert and an update.
 * Reads and deletes go straight to the base service.
 */
package net.calvevan.activity.service;

import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.Util;

import java.util.Date;

import net.calvevan.activity.dto.ActivityWinnerDto;
import net.calvevan.activity.params.activityWinners.ActivityWinnerParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  描述:比赛获奖表 biz层实现
 */

@Service("activityWinnerBizServiceImpl")
public class ActivityWinnerBizServiceImpl
        implements IActivityWinnerBizService {

    @Autowired
    private ActivityWinnerBaseService activityWinnerBaseService;


    @Override
    public ActivityWinnerDto getWinnerInfo(Long id) {
        return activityWinnerBaseService.getWinnerInfo(id);
    }

    @Override
    public int updateWinner(ActivityWinnerParam activityWinnerParam) {
        // The param's fields are copied into a fresh DTO, so only what the param carries reaches
        // the update.
        ActivityWinnerDto activityWinnerDto = BeanTransferUtil.toObject(activityWinnerParam, ActivityWinnerDto.class);
        activityWinnerDto.setUpdateTime(new Date());
        return activityWinnerBaseService.updateWinnerInfo(activityWinnerDto);
    }

    @Override
    public ActivityWinnerDto addWinner(ActivityWinnerParam activityWinnerParam) {
        // The param's activity id is the key passed to getWinnerInfo. What comes back only chooses
        // the branch; neither branch reuses its fields.
        ActivityWinnerDto activityWinnerDto = activityWinnerBaseService.getWinnerInfo(activityWinnerParam.getActivityId());
        if(Util.isEmpty(activityWinnerDto)){
            activityWinnerDto = BeanTransferUtil.toObject(activityWinnerParam, ActivityWinnerDto.class);
           // Insert branch: the base service's add result is returned, not the local copy.
           return activityWinnerBaseService.addWinner(activityWinnerDto);
        }else {
            // Update branch: the returned DTO is the copied param with a new update time, not a
            // record read back after saving.
            activityWinnerDto = BeanTransferUtil.toObject(activityWinnerParam, ActivityWinnerDto.class);
            activityWinnerDto.setUpdateTime(new Date());
            activityWinnerBaseService.updateWinnerInfo(activityWinnerDto);
            return activityWinnerDto;
        }
    }

    @Override
    public int deleteWinner(Long id) {
        return activityWinnerBaseService.deleteWinner(id);
    }


}
