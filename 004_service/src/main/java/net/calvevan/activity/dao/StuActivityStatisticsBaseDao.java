/*
 * Gives StuActivityStatisticsEntity rows only the base mapper's generic create, read, update and
 * delete.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.StuActivityStatisticsEntity;

public interface StuActivityStatisticsBaseDao extends BaseMapper<StuActivityStatisticsEntity> {
}
