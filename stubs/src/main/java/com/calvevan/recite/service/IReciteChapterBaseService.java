// Stand-in for the recite service's IReciteChapterBaseService (com.calvevan.recite.service).
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteChapterDto;

public interface IReciteChapterBaseService {

    /** Null when there is no such chapter. */
    ReciteChapterDto getCoverPathById(long chapterId);
}
