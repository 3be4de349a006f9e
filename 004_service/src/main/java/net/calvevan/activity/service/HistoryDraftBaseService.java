/*
 * Inserts work-draft rows through the dao inherited from BaseServiceSupport.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dao.HistoryDraftBaseDao;
import net.calvevan.activity.dto.HistoryDraftDto;
import net.calvevan.activity.entity.HistoryDraftEntity;

import org.springframework.stereotype.Service;

/**
 * 作品草稿（bd_history_draft）：作品的标题与内容
 */
@Service
public class HistoryDraftBaseService extends BaseServiceSupport<HistoryDraftBaseDao, HistoryDraftEntity, HistoryDraftDto>
        implements IHistoryDraftBaseService {

    /** Inserts the draft with the id the caller set. */
    public void saveOneEntity(HistoryDraftEntity entity) {
        // The insert is the only statement, and it runs without first checking for an existing row
        // with that id.
        dao.insert(entity);
    }
}
