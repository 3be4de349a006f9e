package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.SealEntity;

/**
 * bd_seal: the teachers' seals
 */
public interface SealBaseDao extends BaseMapper<SealEntity> {
}
