package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.OpusComplaintsEntity;

/**
 * opus_complaints: complaints about works
 */
public interface OpusComplaintsBaseDao extends BaseMapper<OpusComplaintsEntity> {
}
