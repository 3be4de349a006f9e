package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivitySignNameEntity;

/**
 * 活动报名资格名单（activity_sign_name）
 */
public interface ActivitySignNameBaseDao extends BaseMapper<ActivitySignNameEntity> {
}
