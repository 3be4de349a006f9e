/*
 * Reads and writes the per-activity statistics state in activity_header_beat, keyed by activity id
 * rather than row id.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import net.calvevan.activity.dao.ActivityHeaderBeatBaseDao;
import net.calvevan.activity.dto.ActivityHeaderBeatDto;
import net.calvevan.activity.entity.ActivityHeaderBeatEntity;
import net.calvevan.activity.enums.StateEnum;

import org.springframework.stereotype.Service;

/**
 * 活动统计计算状态（activity_header_beat）
 */
@Service
public class ActivityHeaderBeatBaseService extends BaseServiceSupport<ActivityHeaderBeatBaseDao, ActivityHeaderBeatEntity, ActivityHeaderBeatDto>
        implements IActivityHeaderBeatBaseService {

    /**
     * 方法描述：获取活动的统计计算状态，没有记录时为 INIT
     */
    @Override
    public int getBeatStateByActivityId(long activityId) {
        // Loads all rows of the activity and takes the first one's state. With no row the INIT
        // state is returned, so callers cannot tell a missing row from a stored INIT.
        return list(Wrappers.<ActivityHeaderBeatEntity>lambdaQuery().eq(ActivityHeaderBeatEntity::getActivityId, activityId))
                .stream().findFirst().map(ActivityHeaderBeatDto::getState).orElse(StateEnum.INIT.getState());
    }

    /**
     * 方法描述：按活动id写入状态（及更新时间）
     */
    @Override
    public int updateByActivityId(ActivityHeaderBeatDto headerBeatDto) {
        // Only existing rows change: with no row for the activity nothing is inserted and 0 is
        // returned. updateTime is written only when the DTO carries one, so a null leaves the
        // stored time as it was.
        return dao.update(null, Wrappers.<ActivityHeaderBeatEntity>lambdaUpdate()
                .set(ActivityHeaderBeatEntity::getState, headerBeatDto.getState())
                .set(headerBeatDto.getUpdateTime() != null, ActivityHeaderBeatEntity::getUpdateTime, headerBeatDto.getUpdateTime())
                .eq(ActivityHeaderBeatEntity::getActivityId, headerBeatDto.getActivityId()));
    }
}
