package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.LikeEntity;

/**
 * bd_like: likes of works
 */
public interface LikeBaseDao extends BaseMapper<LikeEntity> {
}
