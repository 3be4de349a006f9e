// Stand-in for the reading service's ITestRecordBizService (com.calvevan.reading.service).
package com.calvevan.reading.service;

import com.calvevan.reading.param.TestRecordListParam;

import java.util.List;
import java.util.Map;

public interface ITestRecordBizService {

    /**
     * Per user of the activity, userId to its test points: 1 extract, 2 induce, 3 appreciate, 4 infer, 5 innovate,
     * 6 the total score.
     */
    List<Map<Long, Map>> getUserTestInfo(TestRecordListParam param);
}
