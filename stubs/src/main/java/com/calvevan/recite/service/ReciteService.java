// Stand-in for the recite service (com.calvevan.recite.service): chapters and recitals from the stub_ tables.
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.dto.ReciteRecordDto;

import java.util.List;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class ReciteService extends StubTables implements IReciteChapterBaseService, IReciteRecordBaseService {

    @Override
    public ReciteChapterDto getCoverPathById(long chapterId) {
        return one(ReciteChapterDto.class, "SELECT cover_path, book_code FROM stub_recite_chapter WHERE id = :id",
                "id", chapterId);
    }

    @Override
    public List<ReciteRecordDto> getReciteInfo(long userId, long activityId) {
        return list(ReciteRecordDto.class, "SELECT title, score FROM stub_recite_record"
                + " WHERE user_id = :userId AND activity_id = :activityId ORDER BY id",
                "userId", userId, "activityId", activityId);
    }
}
