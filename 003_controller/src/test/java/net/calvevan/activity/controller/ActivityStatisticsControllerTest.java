/*
 * Exercises the statistics endpoints under /activity/statistics: the header catalogue with its
 * default shown columns, saving a column choice, the background computation polled through
 * heartBeat, and the paged rows and .xls export of the computed table. Input data comes from works
 * posted through the opus endpoint and from rows inserted into the stub_ tables that the
 * computation reads. codes turns a header list into a comparable string, and row does the same for
 * a sheet row. The computation must reach state 2 before the rows are read, so the test polls for
 * it first.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ActivityStatisticsControllerTest extends JobTest {

    /**
     * Base path joined to every endpoint path below.
     */
    private static final String S = "/activity/statistics";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Joins the header codes in reply order; with shownOnly, headers whose state is not 1 are
     * skipped, e.g. [{a,1},{b,0}] gives "a" instead of "a,b".
     */
    private static String codes(JsonNode headers, boolean shownOnly) {
        List<String> codes = new ArrayList<>();
        headers.forEach(h -> {
            if (!shownOnly || h.get("state").asInt() == 1) {
                codes.add(h.get("code").asText());
            }
        });
        return String.join(",", codes);
    }

    /**
     * S3 and S4: default and saved columns; the computation (works, check-in days, tests, recitals and the users'
     * school) runs once in the background; the rows come paged and as an .xls of the saved columns.
     */
    @Test
    void statisticsTable() throws Exception {
        // The nanoTime in the title keeps each run's activity distinct; it ends far ahead, so it
        // counts as running.
        long id = activity("统计" + System.nanoTime(), "2099-01-01 00:00:00", 5, "1");
        // Users 4 and 5 each post one work, which makes them rows of the table.
        for (long student : new long[] {4, 5}) {
            post(student, "/activity/opus/add", Map.of("activityId", id, "title", "作品" + student, "content", "正文"));
        }
        // what the reading and recital services know of the activity
        jdbc.update("INSERT INTO stub_study_record (user_id, activity_id, study_date) VALUES (4, ?, '2024-03-01'), (4, ?, '2024-03-02'),"
                + " (4, ?, '2024-03-02'), (6, ?, '2024-03-01')", id, id, id, id);
        // The total 15 is the sum of the five part scores 1+2+3+4+5, each of which is checked
        // separately below.
        jdbc.update("INSERT INTO stub_test_record (user_id, activity_id, extract, induce, appreciate, infer, innovate, score)"
                + " VALUES (5, ?, 1, 2, 3, 4, 5, 15)", id);
        jdbc.update("INSERT INTO stub_recite_record (user_id, activity_id, title, score) VALUES (5, ?, '静夜思', 80), (5, ?, '春晓', 90)", id, id);

        JsonNode all = get(TEACHER, S + "/getStatisticsHeaderInfo", "activityId", id);
        // The catalogue holds 22 columns, of which the ten defaults are marked shown.
        assertEquals(22, all.size());
        String defaults = "province,city,area,school,grades,fullName,medalNum,recordNum,testRecord,fscore";
        assertEquals(defaults, codes(all, true));
        // This endpoint returns only the shown columns, each with its display value.
        JsonNode shown = get(TEACHER, S + "/getStatisticsHeader", "activityId", id);
        assertEquals(defaults, codes(shown, false));
        assertEquals("省", shown.get(0).get("value").asText());
        // the defaults were saved: read back, not added again
        assertEquals(defaults, codes(get(TEACHER, S + "/getStatisticsHeader", "activityId", id), false));
        // Reading the headers saves the defaults once, as a single row for the activity.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM activity_statistics WHERE activity_id = ?", Integer.class, id));

        // The store values set the order: sorted ascending (11, 12, 20, 22, 35) they give name,
        // fullName, recordNum, testRecord, readTitle, which differs from the list order, so the
        // check proves the sort.
        List<Map<String, Object>> saved = List.of(Map.of("code", "readTitle", "store", 35), Map.of("code", "fullName", "store", 12),
                Map.of("code", "name", "store", 11), Map.of("code", "recordNum", "store", 20), Map.of("code", "testRecord", "store", 22));
        // The misspelled path is the real route.
        assertTrue(post(TEACHER, S + "/udpateStatisticsHeader", Map.of("activityId", id, "headerList", saved)).asBoolean());
        assertEquals("name,fullName,recordNum,testRecord,readTitle", codes(get(TEACHER, S + "/getStatisticsHeader", "activityId", id), false));
        assertEquals("name,fullName,recordNum,testRecord,readTitle", codes(get(TEACHER, S + "/getStatisticsHeaderInfo", "activityId", id), true));

        // The first heartBeat starts the computation and reports 1; the loop polls every 100 ms
        // for up to about 10 s until the state leaves 1, and 2 means done.
        assertEquals(1, get(TEACHER, S + "/heartBeat", "activityId", id).asInt());
        int state = 1;
        for (int i = 0; i < 100 && state == 1; i++) {
            Thread.sleep(100);
            state = get(TEACHER, S + "/heartBeat", "activityId", id).asInt();
        }
        assertEquals(2, state);

        JsonNode page = get(TEACHER, S + "/getStatisticsInfo", "activityId", id, "currentPage", 1, "pageSize", 2);
        // Three users (4 and 5 with works, 6 with a check-in only) on pages of 2 give ceil(3/2) =
        // 2 pages, with user 6 alone on page 2.
        assertEquals(3, page.get("totalCount").asInt());
        assertEquals(2, page.get("pageCount").asInt());
        JsonNode four = page.get("list").get(0);
        assertEquals("李明", four.get("fullName").asText());
        assertEquals("西湖实验小学", four.get("school").asText());
        assertEquals("浙江省", four.get("province").asText());
        assertEquals("三年级1班", four.get("grades").asText());
        assertEquals(2, four.get("recordNum").asInt());
        // A user without a recital gets the placeholder text instead of an empty value.
        assertEquals("无", four.get("readTitle").asText());
        JsonNode five = page.get("list").get(1);
        assertEquals(15, five.get("testRecord").asInt());
        assertEquals("1 2 3 4 5", five.get("extract").asInt() + " " + five.get("induce").asInt() + " " + five.get("appreciate").asInt()
                + " " + five.get("infer").asInt() + " " + five.get("innovate").asInt());
        assertEquals("春晓", five.get("readTitle").asText());
        assertEquals(90, five.get("readScore").asInt());
        JsonNode six = get(TEACHER, S + "/getStatisticsInfo", "activityId", id, "currentPage", 2, "pageSize", 2).get("list");
        assertEquals(1, six.size());
        assertEquals("陈静", six.get(0).get("fullName").asText());
        assertEquals(1, six.get(0).get("recordNum").asInt());

        // The export is requested with the userId header like the JSON calls, and comes back as
        // binary .xls.
        MockHttpServletResponse xls = mvc.perform(MockMvcRequestBuilders.get(S + "/downloadStatisticsInfo").param("activityId", String.valueOf(id))
                .header("userId", TEACHER)).andExpect(status().isOk()).andReturn().getResponse();
        assertEquals("application/vnd.ms-excel", xls.getContentType());
        try (HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(xls.getContentAsByteArray()))) {
            Sheet sheet = book.getSheetAt(0);
            // The sheet is named after the activity title.
            assertEquals(get(TEACHER, "/activity/sign/getActivityInfo", "activityId", id).get("title").asText(), book.getSheetName(0));
            // The header row has the labels of the five saved columns in saved order.
            assertEquals("账号 姓名 打卡天数 测评总分 朗读题目", row(sheet.getRow(0)));
            // getLastRowNum is zero-based: the header plus three user rows gives 3.
            assertEquals(3, sheet.getLastRowNum());
            // The first column is an account name, and a user without a test shows 0.
            assertEquals("student4 李明 2 0 无", row(sheet.getRow(1)));
            assertEquals("student5 张华 0 15 春晓", row(sheet.getRow(2)));
        }
    }

    /**
     * getStringCellValue fails on numeric cells, so passing here also shows that every exported
     * cell is written as text.
     */
    private static String row(Row row) {
        List<String> cells = new ArrayList<>();
        row.forEach(c -> cells.add(c.getStringCellValue()));
        return String.join(" ", cells);
    }
}
