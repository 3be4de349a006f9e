package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityBookEntity;

/**
 * 活动教材（activity_book）
 */
public interface ActivityBookBaseDao extends BaseMapper<ActivityBookEntity> {
}
