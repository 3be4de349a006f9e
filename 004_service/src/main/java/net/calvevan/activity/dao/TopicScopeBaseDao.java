package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.TopicScopeEntity;

/**
 * 主题范围（topic_scope）
 */
public interface TopicScopeBaseDao extends BaseMapper<TopicScopeEntity> {
}
