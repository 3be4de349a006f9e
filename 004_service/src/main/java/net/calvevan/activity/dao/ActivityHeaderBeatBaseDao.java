package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityHeaderBeatEntity;

/**
 * 活动统计计算状态（activity_header_beat）
 */
public interface ActivityHeaderBeatBaseDao extends BaseMapper<ActivityHeaderBeatEntity> {
}
