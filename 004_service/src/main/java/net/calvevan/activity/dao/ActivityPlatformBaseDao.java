/*
 * Gives ActivityPlatformEntity rows only the base mapper's generic create, read, update and
 * delete.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.ActivityPlatformEntity;

public interface ActivityPlatformBaseDao extends BaseMapper<ActivityPlatformEntity> {
}
