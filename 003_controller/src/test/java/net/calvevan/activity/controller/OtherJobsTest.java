/*
 * Covers four jobs: medals awarded from submitted works and the class summary built from them, the
 * per-activity winners notice, the signed upload token, and the backfill of area info into old
 * like and comment rows. Tests reach the endpoints through the inherited helpers. For the
 * backfill, they seed and read tables directly with the injected JdbcTemplate. The medal test
 * polls because medals appear some time after each submission. Its helpers total and summary turn
 * JSON rows into a sum and a comparable string.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.qiniu.util.Auth;
import com.qiniu.util.UrlSafeBase64;

import java.util.Calendar;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** M1 medals, W1 winners, F1 upload token, U1 area info of old rows. */
class OtherJobsTest extends JobTest {

    /**
     * Used only by the backfill test, to insert old rows and read their columns without going
     * through the endpoints.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /** M1: works give their students medals (through the message); the class summary ranks classes by medals per student. */
    @Test
    void classMedals() throws Exception {
        // The nanoTime suffix keeps the activity title unique between runs.
        long id = activity("勋章" + System.nanoTime(), "2099-01-01 00:00:00", 4, "1");
        // Student 4 submits twice and students 5 and 6 once each: four works by three students, so
        // three medal rows that total four medals are expected.
        for (long student : new long[] {4, 4, 5, 6}) {
            post(student, "/activity/opus/add", Map.of("activityId", id, "title", "作品", "content", "正文"));
        }
        JsonNode medals = null;
        // Polls up to 100 times with 100 ms pauses (about ten seconds) and stops as soon as there
        // are three rows totalling four. The loop body always runs at least once, so medals is not
        // null at the asserts; if the medals never arrive, the asserts fail on the last reading.
        for (int i = 0; i < 100 && (medals == null || medals.size() < 3 || total(medals) < 4); i++) {
            Thread.sleep(100);
            medals = get(TEACHER, "/activity/userMedal/findAndParams", "activityId", id, "type", 3);
        }
        assertEquals(3, medals.size());
        assertEquals(4, total(medals));
        // Filtering by createrId 4 gives one row whose number is 2, so a student's two works add
        // up in a single row rather than making two.
        JsonNode four = get(TEACHER, "/activity/userMedal/findAndParams", "activityId", id, "createrId", 4);
        assertEquals(1, four.size());
        assertEquals(2, four.get(0).get("number").asInt());
        assertEquals(1, four.get(0).get("classId").asLong());
        assertEquals("330000", four.get(0).get("provinceCode").asText());

        // updateClassMedal rebuilds the class summary and answers with a success text.
        assertEquals("更新成功", get(TEACHER, "/activity/userMedal/updateClassMedal").asText());
        JsonNode classes = get(TEACHER, "/activity/userMedal/list", "activityId", id);
        assertEquals(2, classes.size());
        // class 1: 3 medals over its 2 students, class 2: 1 over 1
        assertEquals("三年级1班 3 1.50 1 西湖实验小学", summary(classes.get(0)));
        assertEquals("三年级2班 1 1.00 2 西湖实验小学", summary(classes.get(1)));
        // Page 2 with pageSize 1 holds the second-ranked class, which must match the second row of
        // the full list.
        JsonNode page = get(TEACHER, "/activity/userMedal/listPage", "activityId", id, "currentPage", 2, "pageSize", 1);
        assertEquals(2, page.get("totalCount").asInt());
        assertEquals(summary(classes.get(1)), summary(page.get("list").get(0)));
        // The classIds filter keeps only class 2.
        assertEquals(1, get(TEACHER, "/activity/userMedal/list", "activityId", id, "classIds", "2").size());
        // a rebuild gives the same summary
        get(TEACHER, "/activity/userMedal/updateClassMedal");
        // Row ids are stripped before comparing, so only the summary values, not the ids the
        // rebuild gives its rows, must match.
        assertEquals(classes.toString().replaceAll("\"id\":\\d+", ""),
                get(TEACHER, "/activity/userMedal/list", "activityId", id).toString().replaceAll("\"id\":\\d+", ""));
    }

    /**
     * Sums the number field over all medal rows; an empty array gives 0.
     */
    private static int total(JsonNode medals) {
        int n = 0;
        for (JsonNode m : medals) {
            n += m.get("number").asInt();
        }
        return n;
    }

    /**
     * Joins class name, medal count, average text, rank and school with spaces so that a whole row
     * can be compared as one string.
     */
    private static String summary(JsonNode c) {
        return c.get("className").asText() + " " + c.get("number").asInt() + " " + c.get("average").asText() + " "
                + c.get("orderNumber").asInt() + " " + c.get("schoolName").asText();
    }

    /** W1: one winners notice per activity: added, added again (edits it), updated, removed. */
    @Test
    void winners() throws Exception {
        long id = activity("获奖" + System.nanoTime(), "2099-01-01 00:00:00", 4, "1");
        String w = "/activity/winners";
        // Before any add there is no notice, and the helper returns null.
        assertNull(get(TEACHER, w + "/getWinnersInfo", "activityId", id));
        // Updating before any add changes no rows and answers 0.
        assertEquals(0, post(TEACHER, w + "/updateWinners", Map.of("activityId", id, "content", "无")).asInt());
        long row = post(TEACHER, w + "/addWinners", Map.of("activityId", id, "content", "一等奖：李明")).get("id").asLong();
        assertTrue(row > 0);
        assertEquals("一等奖：李明", get(TEACHER, w + "/getWinnersInfo", "activityId", id).get("content").asText());
        // A second add for the same activity answers with the new content; the get that follows
        // confirms the row id stayed the same.
        assertEquals("二等奖：张华", post(TEACHER, w + "/addWinners", Map.of("activityId", id, "content", "二等奖：张华")).get("content").asText());
        JsonNode got = get(TEACHER, w + "/getWinnersInfo", "activityId", id);
        assertEquals(row, got.get("id").asLong());
        assertEquals("二等奖：张华", got.get("content").asText());
        assertEquals(1, post(TEACHER, w + "/updateWinners", Map.of("activityId", id, "content", "三等奖：陈静")).asInt());
        got = get(TEACHER, w + "/getWinnersInfo", "activityId", id);
        assertEquals("三等奖：陈静", got.get("content").asText());
        // The update sets updateTime, so it is no longer JSON null.
        assertFalse(got.get("updateTime").isNull());
        // removeWinners is keyed by the activity id passed as id, not by the notice row id, and
        // answers 1.
        assertEquals(1, call(TEACHER, MockMvcRequestBuilders.delete(w + "/removeWinners").param("id", String.valueOf(id))).asInt());
        assertNull(get(TEACHER, w + "/getWinnersInfo", "activityId", id));
    }

    /** F1: an upload token signed with the configured keys for the bucket and file; videos are also transcoded. */
    @Test
    void uploadToken() throws Exception {
        String f = "/activity/file/get-upload-url";
        // With an explicit fileName, the name is kept as given and used in both the URL and the
        // scope.
        JsonNode video = get(STUDENT, f, "userId", STUDENT, "fileExt", ".mp4", "fileName", "v/a.mp4");
        assertEquals("v/a.mp4", video.get("fileName").asText());
        assertEquals("http://localhost:8080/files/v/a.mp4", video.get("fileCDNUrl").asText());
        assertEquals("http://localhost:8080/upload/", video.get("upServer").asText());
        // The token has three colon-separated parts; with Qiniu's Auth, signing the third part
        // (the encoded policy) must reproduce the first two, which checks that the configured keys
        // were used.
        String[] token = video.get("upToken").asText().split(":");
        assertEquals(3, token.length);
        assertEquals(Auth.create("local-access-key", "local-secret-key").sign(token[2]), token[0] + ":" + token[1]);
        // The policy is URL-safe Base64 JSON, and its scope is the bucket and file name joined by
        // a colon.
        JsonNode policy = json.readTree(UrlSafeBase64.decode(token[2]));
        assertEquals("activity:v/a.mp4", policy.get("scope").asText());
        // Only videos get a transcode to mp4 and a pipeline in the policy.
        assertTrue(policy.get("persistentOps").asText().startsWith("avthumb/mp4|saveas/"));
        assertEquals("activity-pipeline", policy.get("persistentPipeline").asText());

        // Without a fileName, one is generated under the user id, year and month and ends in the
        // given extension.
        JsonNode picture = get(STUDENT, f, "userId", STUDENT, "fileExt", ".png");
        Calendar now = Calendar.getInstance();
        String name = picture.get("fileName").asText();
        // Calendar months start at 0, hence the +1; March, for example, is expected as 3, without
        // zero padding.
        assertTrue(name.startsWith("4/" + now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/") && name.endsWith(".png"), name);
        policy = json.readTree(UrlSafeBase64.decode(picture.get("upToken").asText().split(":")[2]));
        assertEquals("activity:" + name, policy.get("scope").asText());
        assertFalse(policy.has("persistentOps"));

        // A missing userId or fileExt is refused with its own message, read through refused.
        assertEquals("缺少用户id", refused(STUDENT, MockMvcRequestBuilders.get(f).param("fileExt", ".png")));
        assertEquals("缺少上传资源后缀", refused(STUDENT, MockMvcRequestBuilders.get(f).param("userId", "4")));
    }

    /** U1: old rows without area info get their creator's school, area, class and entry year; rows of other creators stay. */
    @Test
    void emptyAreaInfo() throws Exception {
        // nanoTime serves as an activity id no other rows use, so the counts below see only this
        // test's rows.
        long activity = System.nanoTime();
        for (int i = 0; i < 23; i++) {
            // Twenty-three likes; row 7 belongs to creator 999 and the rest to creator 5.
            jdbc.update("INSERT INTO bd_like (user_id, replies_id, activity_id, creater_id) VALUES (?, ?, ?, ?)", 5, i, activity, i == 7 ? 999 : 5);
        }
        jdbc.update("INSERT INTO bd_comment (activity_id, creater_id, content) VALUES (?, 6, '旧评论')", activity);
        assertEquals("SUCCESS", get(TEACHER, "/activity/append/operate/update-empty-areainfo").asText());
        // 22 is the 23 rows minus the one of creator 999, which the next check expects to keep a
        // null province.
        assertEquals(22, jdbc.queryForObject("SELECT COUNT(*) FROM bd_like WHERE activity_id = ? AND province_code = '330000' AND city_code = '330100'"
                + " AND area_code = '330106' AND school_id = 1 AND class_id = 1 AND enrollment_year = '2021'", Integer.class, activity));
        assertEquals(999, jdbc.queryForObject("SELECT creater_id FROM bd_like WHERE activity_id = ? AND province_code IS NULL", Long.class, activity));
        // The old comment by user 6 gets class 2, that user's class, which shows the info comes
        // from each row's own creator.
        assertEquals(2, jdbc.queryForObject("SELECT class_id FROM bd_comment WHERE activity_id = ?", Long.class, activity));
    }
}
