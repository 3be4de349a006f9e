package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityWinnerEntity;

/**
 * 活动获奖信息（activity_winner）
 */
public interface ActivityWinnerBaseDao extends BaseMapper<ActivityWinnerEntity> {
}
