// Stand-in for the recite service's IReciteRecordBaseService (com.calvevan.recite.service).
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteRecordDto;

import java.util.List;

public interface IReciteRecordBaseService {

    /** The user's recitals in the activity. */
    List<ReciteRecordDto> getReciteInfo(long userId, long activityId);
}
