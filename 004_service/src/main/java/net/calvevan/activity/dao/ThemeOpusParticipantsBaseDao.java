/*
 * Gives ThemeOpusParticipantsEntity rows only the base mapper's generic create, read, update and
 * delete.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.ThemeOpusParticipantsEntity;

public interface ThemeOpusParticipantsBaseDao extends BaseMapper<ThemeOpusParticipantsEntity> {
}
