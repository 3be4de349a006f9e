/*
 * Covers the work endpoints under /activity/opus: submitting, editing and logically deleting
 * works, recommendations, filtered, paged and scoped lists, per-user totals, sharing and review,
 * and the side effects that go with them. Those effects are checked at their stores: the
 * activity_statis_hash:<activity> Redis hash through IRedisDao, the activity_statis row,
 * participation times in ba_activity_user, operation records in stub_oper_record, and medal and
 * statistics rows. Some of these are written in the background, so poll re-runs a query until
 * enough rows appear. Each test makes its own running activity, so per-activity counters start at
 * zero; per-user totals span activities, so that test compares values from before and after its
 * actions.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.we.core.redis.IRedisDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class OpusControllerTest extends JobTest {

    private static final String OPUS = "/activity/opus";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Used to seed the statistics hash with wrong values and to read it back.
     */
    @Autowired
    private IRedisDao redisDao;

    /** O1: a work is submitted with an attachment, edited (the attachments replaced), viewed and deleted logically. */
    @Test
    void submitEditViewAndDelete() throws Exception {
        long activity = runningActivity("O1");
        // The attachment list is optional; the server fills in the author and class, as checked
        // below.
        JsonNode added = post(STUDENT, OPUS + "/add", Map.of("activityId", activity, "title", "first", "content", "c1",
                "enclosureList", List.of(Map.of("fileUuid", "u1", "path", "opus/a.png", "name", "a.png"))));
        long id = added.get("id").asLong();
        assertEquals(STUDENT, added.get("studentId").asLong());
        assertEquals(1, added.get("classId").asLong());

        JsonNode work = get(STUDENT, OPUS + "/get", "id", id);
        assertEquals("first", work.get("title").asText());
        assertEquals("c1", work.get("content").asText());
        assertEquals(1, work.get("enclosureList").size());
        // The path sent as path is returned as relativePath, and author name and class are joined
        // in.
        assertEquals("opus/a.png", work.get("enclosureList").get(0).get("relativePath").asText());
        assertEquals("李明", work.get("userFullName").asText());
        assertEquals("三年级1班", work.get("userClassName").asText());

        // The update leaves out enclosureList, and the attachments end up empty, so an update
        // replaces them rather than merging.
        post(STUDENT, OPUS + "/update", Map.of("id", id, "title", "second", "content", "c2"));
        work = get(0, OPUS + "/detail", "id", id);
        assertEquals("second", work.get("title").asText());
        assertEquals("c2", work.get("content").asText());
        assertEquals(0, work.get("enclosureList").size());

        // Deletion is logical: later calls treat the work as absent, yet its row stays with
        // delete_mark 1.
        assertTrue(post(STUDENT, OPUS + "/delete", Map.of("id", id)).asBoolean());
        assertEquals("不存在指定id的作品", refused(STUDENT, postJson(OPUS + "/delete", Map.of("id", id))));
        assertEquals(400, statusOf(STUDENT, MockMvcRequestBuilders.get(OPUS + "/get").param("id", String.valueOf(id))));
        assertEquals(0, get(STUDENT, OPUS + "/my", "activityId", activity).get("totalCount").asInt());
        assertEquals(1, jdbc.queryForObject("SELECT delete_mark FROM bd_opus WHERE id = ?", Integer.class, id));
    }

    /** O2: a teacher recommends a work and withdraws the recommendation. */
    @Test
    void recommendation() throws Exception {
        long activity = runningActivity("O2");
        long opus = submit(STUDENT, activity, 0, "recommended");
        // repliesId names the recommended work; the answer holds the recommendation's own id and
        // the teacher as its user.
        JsonNode recommend = post(TEACHER, OPUS + "/recommend/add", Map.of("activityId", activity, "repliesId", opus));
        long id = recommend.get("id").asLong();
        assertEquals(TEACHER, recommend.get("userId").asLong());

        JsonNode list = get(STUDENT, OPUS + "/recommend-list", "activityId", activity);
        assertEquals(1, list.get("totalCount").asInt());
        // The list entry carries the recommendation id under this spelling, apart from the work's
        // id.
        assertEquals(id, list.get("list").get(0).get("recommedRecordId").asLong());

        assertTrue(post(TEACHER, OPUS + "/recommend/del", Map.of("id", id)).asBoolean());
        assertEquals(0, get(STUDENT, OPUS + "/recommend-list", "activityId", activity).get("totalCount").asInt());
        // Deleting an already removed recommendation answers false instead of an error.
        assertEquals(false, post(TEACHER, OPUS + "/recommend/del", Map.of("id", id)).asBoolean());
    }

    /** O3: the lists filter by user, topic (one or several), class, recommendation and scope, and page with totals. */
    @Test
    void workLists() throws Exception {
        long activity = runningActivity("O3");
        // Works o1 and o2 sit on different topics and o3 on none, so each topic filter below picks
        // a known subset.
        long t1 = topic(activity, "t1");
        long t2 = topic(activity, "t2");
        long o1 = submit(STUDENT, activity, t1, "by 4");
        long o2 = submit(6, activity, t2, "by 6");
        long o3 = submit(5, activity, 0, "by 5");

        JsonNode mine = get(STUDENT, OPUS + "/my", "activityId", activity);
        assertEquals(List.of(o1), ids(mine));
        // A userId parameter selects whose works are listed; without it the header's user is used.
        assertEquals(List.of(o2), ids(get(STUDENT, OPUS + "/my", "activityId", activity, "userId", 6)));
        // topicIds takes a comma list; user 6 has one work on t2, so the pair gives 1 and t1 alone
        // gives 0.
        assertEquals(List.of(o2), ids(get(6, OPUS + "/my", "activityId", activity, "topicIds", t1 + "," + t2)));
        assertEquals(1, get(6, OPUS + "/count", "activityId", activity, "topicIds", t1 + "," + t2).asInt());
        assertEquals(0, get(6, OPUS + "/count", "activityId", activity, "topicIds", String.valueOf(t1)).asInt());
        assertEquals(1, get(6, OPUS + "/count", "activityId", activity).asInt());

        // Pages of 2 over 3 works give 2 pages, newest first, so the first page is o3 then o2.
        JsonNode all = get(STUDENT, OPUS + "/list", "activityId", activity, "pageSize", 2);
        assertEquals(3, all.get("totalCount").asInt());
        assertEquals(2, all.get("pageCount").asInt());
        assertEquals(List.of(o3, o2), ids(all));
        // A space after the comma is accepted, and o3 drops out because it has no topic.
        assertEquals(List.of(o2, o1), ids(get(STUDENT, OPUS + "/list", "activityId", activity, "topicIds", t1 + ", " + t2)));
        assertEquals(List.of(o1), ids(get(STUDENT, OPUS + "/list", "activityId", activity, "topicId", t1)));
        // User 6's work is the only one in class 2.
        assertEquals(List.of(o2), ids(get(STUDENT, OPUS + "/list", "activityId", activity, "classId", 2)));

        post(TEACHER, OPUS + "/recommend/add", Map.of("activityId", activity, "repliesId", o1));
        post(TEACHER, OPUS + "/recommend/add", Map.of("activityId", activity, "repliesId", o3));
        // Recommended works also come newest first, and the topic filter drops o3, which has no
        // topic.
        assertEquals(List.of(o3, o1), ids(get(STUDENT, OPUS + "/recommend-list", "activityId", activity)));
        assertEquals(List.of(o1), ids(get(STUDENT, OPUS + "/recommend-list", "activityId", activity, "topicIds", t1 + "," + t2)));

        // class 1 has students 4 and 5; school 1 and its district have all three
        assertEquals(List.of(o3, o1), ids(scope(activity, 5, "1")));
        // The class scope (type 5) has only students 4 and 5, while school and district scopes
        // (types 4 and 3) take all three works.
        assertEquals(List.of(o3, o2, o1), ids(scope(activity, 4, "1")));
        assertEquals(List.of(o3, o2, o1), ids(scope(activity, 3, "330106")));
        assertEquals(List.of(o2), ids(get(STUDENT, OPUS + "/scope-list", "activityId", activity, "scopeTypeId", 4,
                "scopeId", "1", "topicIds", String.valueOf(t2))));
        // An unknown scope type is answered with status 400.
        assertEquals(400, statusOf(STUDENT, MockMvcRequestBuilders.get(OPUS + "/scope-list")
                .param("activityId", String.valueOf(activity)).param("scopeTypeId", "9").param("scopeId", "1")));
    }

    /** O4: a student's totals (works, likes, recommendations) and a teacher's (recommendations, appraisals, comments). */
    @Test
    void studentAndTeacherStatistics() throws Exception {
        long activity = runningActivity("O4");
        // Baselines are read first because these totals cover the users' works in every activity.
        JsonNode student = get(5, OPUS + "/student-sta");
        JsonNode recommend = get(TEACHER, OPUS + "/teacher-sta/recommend");
        int appraised = get(TEACHER, OPUS + "/teacher-statis/appraise").get("totalCount").asInt();
        int commented = get(TEACHER, OPUS + "/teacher-sta/comment").get("totalCount").asInt();

        long opus = submit(5, activity, 0, "counted");
        // This second work gets no marks, so it must not show up in the teacher's lists below.
        submit(STUDENT, activity, 0, "not marked");
        post(0, "/activity/anon/add-like", Map.of("opusId", opus, "type", 2, "userId", 6));
        post(TEACHER, OPUS + "/recommend/add", Map.of("activityId", activity, "repliesId", opus));
        post(TEACHER, OPUS + "/teacher/appraise/add", Map.of("activityId", activity, "objectId", opus, "content", "good"));
        post(TEACHER, OPUS + "/commentary/add", Map.of("activityId", activity, "sourceId", opus, "sourceType", 1, "content", "nice"));

        // Before and after are read through the -sta and -statis spellings of the same totals, so
        // both paths must answer alike.
        JsonNode after = get(5, OPUS + "/student-statis");
        assertEquals(student.get("totalCount").asInt() + 1, after.get("totalCount").asInt());
        assertEquals(student.get("appraisedCount").asInt() + 1, after.get("appraisedCount").asInt());
        assertEquals(student.get("recommendedCount").asInt() + 1, after.get("recommendedCount").asInt());
        JsonNode recommendAfter = get(TEACHER, OPUS + "/teacher-statis/recommend");
        assertEquals(recommend.get("totalCount").asInt() + 1, recommendAfter.get("totalCount").asInt());
        assertEquals(recommend.get("appraisedCount").asInt() + 1, recommendAfter.get("appraisedCount").asInt());
        assertEquals(appraised + 1, get(TEACHER, OPUS + "/teacher-sta/appraise").get("totalCount").asInt());
        assertEquals(commented + 1, get(TEACHER, OPUS + "/teacher-statis/comment").get("totalCount").asInt());

        // Each teacher list shows only works that teacher acted on; "count" matches part of the
        // title "counted", and user 5, who acted on nothing, sees an empty list.
        for (String mark : new String[] {"recommend", "appraise", "comment"}) {
            String url = OPUS + "/list-teacher-" + mark;
            assertEquals(List.of(opus), ids(get(TEACHER, url, "activityId", activity)), mark);
            assertEquals(List.of(opus), ids(get(TEACHER, url, "activityId", activity, "title", "count")), mark);
            assertEquals(0, get(TEACHER, url, "activityId", activity, "title", "zzz").get("totalCount").asInt(), mark);
            assertEquals(0, get(5, url, "activityId", activity).get("totalCount").asInt(), mark);
        }
    }

    /** O5: the share view without sign-in, the batch review status and the review view flag, with their error answers. */
    @Test
    void shareAndReview() throws Exception {
        long activity = runningActivity("O5");
        long o1 = submit(STUDENT, activity, 0, "shared");
        long o2 = submit(5, activity, 0, "other");
        // The share view is read as user 0 and includes the author's school.
        JsonNode shared = get(0, OPUS + "/share-detail", "opusId", o1);
        assertEquals("shared", shared.get("title").asText());
        assertEquals("西湖实验小学", shared.get("userSchoolName").asText());

        // The batch status update answers with a plain success text, not JSON.
        assertEquals("更新成功", raw(TEACHER, postJson(OPUS + "/opus-status", Map.of("ids", List.of(o1, o2), "status", 2))));
        assertEquals(List.of(o2, o1), ids(get(TEACHER, OPUS + "/list", "activityId", activity, "checkStatus", 2)));
        // Both works now have status 2, so a filter for 1 finds none.
        assertEquals(0, get(TEACHER, OPUS + "/list", "activityId", activity, "status", 1).get("totalCount").asInt());
        // backViewFlag is set for one work only; the other keeps 1.
        assertEquals("更新成功", raw(TEACHER, MockMvcRequestBuilders.get(OPUS + "/opus-view")
                .param("opusId", String.valueOf(o1)).param("backViewFlag", "2")));
        assertEquals(List.of(o1), ids(get(TEACHER, OPUS + "/list", "activityId", activity, "backViewFlag", 2)));
        assertEquals(1, get(TEACHER, OPUS + "/get", "id", o2).get("backViewFlag").asInt());

        // An empty id list, a missing status or a flag of 0 is answered with status 400.
        assertEquals(400, statusOf(TEACHER, postJson(OPUS + "/opus-status", Map.of("ids", List.of(), "status", 2))));
        assertEquals(400, statusOf(TEACHER, postJson(OPUS + "/opus-status", Map.of("ids", List.of(o1)))));
        assertEquals(400, statusOf(TEACHER, MockMvcRequestBuilders.get(OPUS + "/opus-view")
                .param("opusId", String.valueOf(o1)).param("backViewFlag", "0")));
    }

    /** O6: the rebuild sets the cached work count (and the database row) from the works there are. */
    @Test
    void rebuildStatisticsCache() throws Exception {
        long activity = runningActivity("O6");
        submit(STUDENT, activity, 0, "w1");
        submit(5, activity, 0, "w2");
        String key = "activity_statis_hash:" + activity;
        // The wrong value 9 forces the rebuild to overwrite rather than merely add.
        redisDao.hset(key, "opus_number", "9");
        redisDao.hset(key, "participant_number", "9");
        get(TEACHER, OPUS + "/update-redis");
        Map<String, String> hash = redisDao.hgetAll(key);
        assertEquals("2", hash.get("opus_number"));
        assertEquals("2", hash.get("participant_number"));
        assertEquals(2, statis(activity, "opus_number"));
    }

    /** O11: works, comments and recommendations count as participation; a deleted work leaves the counts; records are sent. */
    @Test
    void participationAndOperationRecords() throws Exception {
        long activity = runningActivity("O11");
        long opus = submit(STUDENT, activity, 0, "participating");
        // Submitting a work counts one participation time for its author.
        assertEquals(1, participantTime(activity, STUDENT));
        assertEquals(Map.of("opus_number", "1", "participant_number", "1", "participant_time", "1"), hash(activity));
        assertEquals(1, statis(activity, "opus_number"));

        long comment = post(TEACHER, OPUS + "/commentary/add", Map.of("activityId", activity, "sourceId", opus,
                "sourceType", 1, "content", "well done")).get("id").asLong();
        long recommend = post(TEACHER, OPUS + "/recommend/add", Map.of("activityId", activity, "repliesId", opus)).get("id").asLong();
        long appraise = post(TEACHER, OPUS + "/teacher/appraise/add", Map.of("activityId", activity, "objectId", opus,
                "content", "fine")).get("id").asLong();
        // The teacher's comment and recommendation count but the appraisal does not, giving 2;
        // participant_time 3 is the student's 1 plus those 2, and participant_number 2 counts
        // distinct users.
        assertEquals(2, participantTime(activity, TEACHER));
        assertEquals(Map.of("opus_number", "1", "participant_number", "2", "participant_time", "3"), hash(activity));

        // one record of each kind (work, comment, appraisal, recommendation) reaches the data service
        assertEquals(List.of(opus, comment, appraise, recommend), poll(() -> jdbc.queryForList(
                "SELECT source_id FROM stub_oper_record WHERE other_info LIKE ? ORDER BY type", Long.class,
                "%\"activityId\":" + activity + ",%"), 4));
        assertEquals(List.of(STUDENT, TEACHER, TEACHER, TEACHER), jdbc.queryForList("SELECT user_id FROM stub_oper_record"
                + " WHERE other_info LIKE ? ORDER BY type", Long.class, "%\"activityId\":" + activity + ",%"));

        // Deleting the work lowers the work count in the hash and the row, but the participation
        // time stays.
        assertTrue(post(STUDENT, OPUS + "/delete", Map.of("id", opus)).asBoolean());
        assertEquals("0", hash(activity).get("opus_number"));
        assertEquals(0, statis(activity, "opus_number"));
        assertEquals(1, participantTime(activity, STUDENT));
    }

    /** O12: each submitted work adds one to the student's type-3 medal and statistics rows; a deleted work takes its medal. */
    @Test
    void medalsAndStatisticsFromMessage() throws Exception {
        long activity = runningActivity("O12");
        long o1 = submit(5, activity, 0, "m1");
        // The medal row is written in the background, so the test waits for it to appear.
        assertEquals(List.of(1), poll(() -> medal(activity), 1));
        assertEquals(List.of(1), poll(() -> statistics(activity), 1));
        long o2 = submit(5, activity, 0, "m2");
        // The row already exists with 1, so the query returns empty until the number reaches 2,
        // keeping poll waiting for the update instead of stopping at once.
        assertEquals(List.of(2), poll(() -> medal(activity).equals(List.of(2)) ? medal(activity) : List.of(), 1));
        assertEquals(List.of(2), poll(() -> statistics(activity).equals(List.of(2)) ? statistics(activity) : List.of(), 1));

        post(5, OPUS + "/delete", Map.of("id", o1));
        // Deletion lowers the medal at once, with no wait; at zero no undeleted row is left, yet
        // the statistics row keeps 2.
        assertEquals(List.of(1), medal(activity));
        post(5, OPUS + "/delete", Map.of("id", o2));
        assertEquals(List.of(), medal(activity));
        assertEquals(List.of(2), statistics(activity));
    }

    /**
     * Reads user 5's undeleted type-3 medal count for the activity: an empty list when none, one
     * value otherwise.
     */
    private List<Integer> medal(long activity) {
        return jdbc.queryForList("SELECT number FROM activity_user_medal WHERE activity_id = ? AND user_id = 5 AND type = 3"
                + " AND delete_mark = 0", Integer.class, activity);
    }

    /**
     * Same query on the statistics table, which deletion leaves unchanged.
     */
    private List<Integer> statistics(long activity) {
        return jdbc.queryForList("SELECT number FROM stu_activity_statistics WHERE activity_id = ? AND user_id = 5 AND type = 3"
                + " AND delete_mark = 0", Integer.class, activity);
    }

    /** The query's answer once it has size rows, waiting at most 15 s. */
    private static <T> List<T> poll(Callable<List<T>> query, int size) throws Exception {
        List<T> rows = query.call();
        // Up to 150 tries at 100 ms; if the rows never reach the size, the short answer is
        // returned and the caller's assertion reports it.
        for (int i = 0; i < 150 && rows.size() < size; i++) {
            Thread.sleep(100);
            rows = query.call();
        }
        return rows;
    }

    /**
     * queryForObject throws when no row exists, so this is only called after the user has taken
     * part.
     */
    private int participantTime(long activity, long user) {
        return jdbc.queryForObject("SELECT participant_time FROM ba_activity_user WHERE activity_id = ? AND creater_id = ?",
                Integer.class, activity, user);
    }

    /**
     * Reads one counter column of the activity's single activity_statis row; callers pass the
     * column name as a fixed literal.
     */
    private int statis(long activity, String column) {
        return jdbc.queryForObject("SELECT " + column + " FROM activity_statis WHERE activity_id = ?", Integer.class, activity);
    }

    private Map<String, String> hash(long activity) {
        return redisDao.hgetAll("activity_statis_hash:" + activity);
    }

    /**
     * Topics are created by the teacher through the activity endpoint, and the new topic's id is
     * returned.
     */
    private long topic(long activity, String title) throws Exception {
        return post(TEACHER, "/activity/activity/add-topic", Map.of("activityId", activity, "title", title)).get("id").asLong();
    }

    /**
     * Scoped list read as the student; type and scope id choose class, school or district.
     */
    private JsonNode scope(long activity, int type, String scopeId) throws Exception {
        return get(STUDENT, OPUS + "/scope-list", "activityId", activity, "scopeTypeId", type, "scopeId", scopeId);
    }

    /** The ids of a page's works, in order. */
    static List<Long> ids(JsonNode page) {
        // Accepts a page object holding a list or a bare array, so every list endpoint can be
        // compared the same way.
        List<Long> ids = new ArrayList<>();
        (page.has("list") ? page.get("list") : page).forEach(w -> ids.add(w.get("id").asLong()));
        return ids;
    }
}
