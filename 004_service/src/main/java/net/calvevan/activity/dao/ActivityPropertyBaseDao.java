package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityPropertyEntity;

/**
 * 活动属性（学科、学段、年级）（activity_property）
 */
public interface ActivityPropertyBaseDao extends BaseMapper<ActivityPropertyEntity> {
}
