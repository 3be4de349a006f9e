package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityEntity;

/**
 * 活动（activity）
 */
public interface ActivityBaseDao extends BaseMapper<ActivityEntity> {
}
