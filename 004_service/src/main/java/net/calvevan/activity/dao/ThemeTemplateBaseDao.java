/*
 * Gives ThemeTemplateEntity rows only the base mapper's generic create, read, update and delete.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.ThemeTemplateEntity;

public interface ThemeTemplateBaseDao extends BaseMapper<ThemeTemplateEntity> {
}
