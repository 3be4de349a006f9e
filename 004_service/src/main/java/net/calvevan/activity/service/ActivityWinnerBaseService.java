/*
 * Reads, writes and deletes the winner text of an activity, addressing rows by activity id rather
 * than by their own id.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import net.calvevan.activity.dao.ActivityWinnerBaseDao;
import net.calvevan.activity.dto.ActivityWinnerDto;
import net.calvevan.activity.entity.ActivityWinnerEntity;

import org.springframework.stereotype.Service;

/**
 * 活动获奖信息（activity_winner），每个活动一条
 */
@Service
public class ActivityWinnerBaseService extends BaseServiceSupport<ActivityWinnerBaseDao, ActivityWinnerEntity, ActivityWinnerDto>
        implements IActivityWinnerBaseService {

    @Override
    public ActivityWinnerDto getWinnerInfo(long activityId) {
        // When an activity has several rows, the one with the lowest id is answered; null when
        // there are none.
        return list(byActivity(activityId).orderByAsc(ActivityWinnerEntity::getId)).stream().findFirst().orElse(null);
    }

    /**
     * 方法描述：按活动id修改获奖信息
     */
    @Override
    public int updateWinnerInfo(ActivityWinnerDto winnerDto) {
        // content is always written, null included, while updateTime is written only when it is
        // given; every row of the activity is updated and the count is answered.
        return dao.update(null, Wrappers.<ActivityWinnerEntity>lambdaUpdate().eq(ActivityWinnerEntity::getActivityId, winnerDto.getActivityId())
                .set(ActivityWinnerEntity::getContent, winnerDto.getContent())
                .set(winnerDto.getUpdateTime() != null, ActivityWinnerEntity::getUpdateTime, winnerDto.getUpdateTime()));
    }

    /**
     * 方法描述：删除活动的获奖信息
     */
    @Override
    public int deleteWinner(long activityId) {
        // Removes every row matching the activity through the DAO's delete and answers the count.
        return dao.delete(byActivity(activityId));
    }

    @Override
    public ActivityWinnerDto addWinner(ActivityWinnerDto winnerDto) {
        // The dto is copied into a new entity and inserted; the answer carries the new id.
        return add(winnerDto);
    }

    private LambdaQueryWrapper<ActivityWinnerEntity> byActivity(long activityId) {
        // The condition carries no ordering, so callers that need one add it.
        return Wrappers.<ActivityWinnerEntity>lambdaQuery().eq(ActivityWinnerEntity::getActivityId, activityId);
    }
}
