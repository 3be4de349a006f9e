// Stand-in for the reading service (com.calvevan.reading.service): books, study and test records from the stub_ tables.
package com.calvevan.reading.service;

import com.calvevan.reading.dto.BookDto;
import com.calvevan.reading.param.StudyRecordSearchParam;
import com.calvevan.reading.param.TestRecordListParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class ReadingService extends StubTables implements IBookBaseService, IStudyRecordBaseService, ITestRecordBizService {

    /** The test points in the order of their keys 1 to 6. */
    private static final String[] TEST_POINTS = {"extract", "induce", "appreciate", "infer", "innovate", "score"};

    @Override
    public BookDto get(long bookId) {
        return one(BookDto.class, "SELECT name, publish_house, cover_path FROM stub_book WHERE id = :id", "id", bookId);
    }

    @Override
    public List<Map> getUserDays(StudyRecordSearchParam param) {
        return new ArrayList<>(jdbc.queryForList("SELECT user_id userId, COUNT(DISTINCT study_date) num"
                + " FROM stub_study_record WHERE activity_id = :activityId GROUP BY user_id ORDER BY user_id",
                params("activityId", param.getActivityId())));
    }

    @Override
    public List<Map<Long, Map>> getUserTestInfo(TestRecordListParam param) {
        String sums = Arrays.stream(TEST_POINTS).map(p -> "SUM(" + p + ") " + p).collect(Collectors.joining(", "));
        return jdbc.queryForList("SELECT user_id, " + sums + " FROM stub_test_record WHERE activity_id = :activityId"
                        + " GROUP BY user_id ORDER BY user_id", params("activityId", param.getActivityId()))
                .stream().map(row -> {
                    Map<Integer, Integer> points = new HashMap<>();
                    for (int i = 0; i < TEST_POINTS.length; i++) {
                        points.put(i + 1, ((Number) row.get(TEST_POINTS[i])).intValue());
                    }
                    return Collections.<Long, Map>singletonMap(((Number) row.get("user_id")).longValue(), points);
                }).collect(Collectors.toList());
    }
}
