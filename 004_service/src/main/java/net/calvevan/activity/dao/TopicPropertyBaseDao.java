package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.TopicPropertyEntity;

/**
 * 主题属性（学科、学段、年级）（topic_property）
 */
public interface TopicPropertyBaseDao extends BaseMapper<TopicPropertyEntity> {
}
