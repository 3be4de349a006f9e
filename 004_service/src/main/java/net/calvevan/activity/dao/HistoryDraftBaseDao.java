package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.HistoryDraftEntity;

/**
 * bd_history_draft: the title and content of a work
 */
public interface HistoryDraftBaseDao extends BaseMapper<HistoryDraftEntity> {
}
