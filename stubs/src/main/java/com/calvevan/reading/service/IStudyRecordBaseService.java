// Stand-in for the reading service's IStudyRecordBaseService (com.calvevan.reading.service).
package com.calvevan.reading.service;

import com.calvevan.reading.param.StudyRecordSearchParam;

import java.util.List;
import java.util.Map;

public interface IStudyRecordBaseService {

    /** Per user of the activity: "userId" and "num", the days with study records. */
    List<Map> getUserDays(StudyRecordSearchParam param);
}
