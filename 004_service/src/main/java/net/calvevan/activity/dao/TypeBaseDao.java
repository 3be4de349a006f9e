package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.TypeEntity;

/**
 * 类型（type）
 */
public interface TypeBaseDao extends BaseMapper<TypeEntity> {
}
