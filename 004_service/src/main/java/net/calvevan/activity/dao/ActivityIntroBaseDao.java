package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityIntroEntity;

/**
 * 活动简介（activity_intro）
 */
public interface ActivityIntroBaseDao extends BaseMapper<ActivityIntroEntity> {
}
