package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.TopicEntity;

/**
 * 主题（topic）
 */
public interface TopicBaseDao extends BaseMapper<TopicEntity> {
}
