/*
 * Base mapper for ThemeOpusClassifyEntity rows, plus an alias for primary-key lookup.
 */
package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.ThemeOpusClassifyEntity;

public interface ThemeOpusClassifyBaseDao extends BaseMapper<ThemeOpusClassifyEntity> {

    /**
     * 根据id查询分类，没有则为null
     */
    default ThemeOpusClassifyEntity selectByPrimaryKey(Long id) {
        // Forwards to selectById with no extra filter or check.
        return selectById(id);
    }
}
