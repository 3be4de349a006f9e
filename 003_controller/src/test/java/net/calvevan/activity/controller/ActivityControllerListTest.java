/*
 * Drives the activity list, count, statistics, feed, chapter, subject and attachment endpoints
 * through MockMvc and checks their answers against activities each test creates. The activity
 * helper builds a teacher's activity through add-base, add-scope and finish-create and raises its
 * status when asked; opus adds a student's work whose title names the activity, and ids and ours
 * use that to pick rows out of shared lists. Counts are checked as differences between reads taken
 * before and after the setup, so rows left by other tests do not change the result. Keyword
 * searches use a time-stamped prefix for the same reason.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** A4-A8: activity lists, a user's summary and counts, statistics and feed, chapters, subjects and attachments. */
class ActivityControllerListTest extends JobTest {

    /**
     * Base path of every activity endpoint used below.
     */
    static final String A = "/activity/activity";

    /** A teacher's activity made step by step (base, scope, finish), as a draft; published when status is 2 or more. */
    long activity(String title, int scopeType, String scopeId, int status) throws Exception {
        // The span runs from 2026 to 2030; daysRemaining in studentListsAndCounts is measured
        // against this end.
        long id = post(TEACHER, A + "/add-base", Map.of("title", title, "beginTime", "2026-01-01 00:00:00",
                "endTime", "2030-01-01 00:00:00")).get("id").asLong();
        text(TEACHER, A + "/add-scope", Map.of("activityId", id, "scopeTypeId", scopeType, "scopeId", scopeId));
        get(TEACHER, A + "/finish-create", "id", id);
        // Status 1 is left as finish-create made it, 2 goes through set-available, and anything
        // higher is written directly by an update carrying the status.
        if (status == 2) {
            get(TEACHER, A + "/set-available", "idParam", id);
        } else if (status > 2) {
            text(TEACHER, A + "/update", Map.of("id", id, "status", status));
        }
        return id;
    }

    /** POST of a JSON body to an endpoint that answers plain text ("更新成功"). */
    void text(long user, String url, Object body) throws Exception {
        // Only the HTTP status is checked and the body is dropped, so callers of text get nothing
        // back.
        mvc.perform(MockMvcRequestBuilders.post(url).header("userId", user).contentType(MediaType.APPLICATION_JSON)
                .content(json.writeValueAsString(body))).andExpect(status().isOk());
    }

    long opus(long student, long activityId) throws Exception {
        // The title embeds the activity id as 作品<id>号; ours matches on that text to pick out this
        // activity's feed entries.
        return post(student, "/activity/opus/add", Map.of("activityId", activityId, "title", "作品" + activityId + "号", "content", "正文",
                "enclosureList", List.of(Map.of("fileUuid", "u1", "path", "opus/" + activityId + ".mp3", "name", "朗读")))).get("id").asLong();
    }

    static List<Long> ids(JsonNode list) {
        List<Long> ids = new ArrayList<>();
        (list.has("list") ? list.get("list") : list).forEach(e -> ids.add(e.get("id").asLong()));
        return ids;
    }

    /** The feed entries about the works of the activity (their title names it). */
    static List<JsonNode> ours(JsonNode feed, long activityId) {
        List<JsonNode> ours = new ArrayList<>();
        feed.forEach(e -> {
            // The id is followed by the closing character, so activity 1 does not pick up the
            // entries of activity 12.
            if (e.get("activeDesc").asText().contains("作品" + activityId + "号")) {
                ours.add(e);
            }
        });
        return ours;
    }

    static String unique(String prefix) {
        // The nanosecond suffix keeps keywords distinct across tests and runs.
        return prefix + System.nanoTime();
    }

    /** A4: the teacher's drafts, created, own and public lists, paging totals, newest and hot lists, logical delete. */
    @Test
    void teacherLists() throws Exception {
        String key = unique("列表");
        long draft = activity(key + "草稿", 5, "1", 1);
        long published = activity(key + "发布", 5, "1", 2);

        // A large page size, so the new draft is found among the drafts other tests left.
        List<Long> drafts = ids(get(TEACHER, A + "/list-MyDraft", "pageSize", 1000));
        assertTrue(drafts.contains(draft));
        assertFalse(drafts.contains(published));
        // Both activities match the keyword; with one row a page there are 2 rows and 2 pages, and
        // page 2 holds the draft, the older of the two, so the list runs newest first.
        JsonNode created = get(TEACHER, A + "/list-created", "keyword", key, "pageSize", 1, "currentPage", 2);
        assertEquals(2, created.get("totalCount").asInt());
        assertEquals(2, created.get("pageCount").asInt());
        assertEquals(List.of(draft), ids(created));
        // The status filter leaves only the published one.
        assertEquals(List.of(published), ids(get(TEACHER, A + "/list-created", "keyword", key, "status", 2)));
        assertTrue(ids(get(TEACHER, A + "/my-activities", "keyword", key)).containsAll(List.of(draft, published)));
        // The list filters by creator and adds the creator's display name to each row, checked
        // against the teacher fixture.
        JsonNode page = get(TEACHER, A + "/list-activity-page", "createId", TEACHER, "keyword", key);
        assertEquals(Set.of(published, draft), Set.copyOf(ids(page)));
        assertEquals("王老师", page.get(0).get("name").asText());
        // Read as user 0 with status 2, so only the published activity appears.
        JsonNode all = get(0, A + "/all-activities", "keyword", key, "status", 2);
        assertEquals(List.of(published), ids(all));
        assertEquals("王老师", all.get("list").get(0).get("name").asText());
        assertTrue(ids(get(TEACHER, A + "/new-activity", "pageSize", 1000)).contains(published));
        JsonNode hot = get(TEACHER, A + "/burning-hot");
        assertTrue(ids(hot).contains(published));

        // After the delete the draft leaves both the created list and the draft list, while the
        // published one stays.
        assertEquals(1, get(TEACHER, A + "/del", "idParam", draft).asInt());
        assertEquals(List.of(published), ids(get(TEACHER, A + "/list-created", "keyword", key)));
        assertFalse(ids(get(TEACHER, A + "/list-MyDraft", "pageSize", 1000)).contains(draft));
    }

    /** A4: the newest activities come newest first, also when several were created in the same second. */
    @Test
    void newestFirst() throws Exception {
        List<Long> made = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Inserting at the front keeps made ordered newest first, the order the first page of
            // five must show when these five are the newest activities.
            made.add(0, post(TEACHER, A + "/add-base", Map.of("title", unique("最新"))).get("id").asLong());
        }
        assertEquals(made, ids(get(TEACHER, A + "/new-activity", "currentPage", 1, "pageSize", 5)));
    }

    /** A4/A5: lists by the student's class scope, joined activities, recommendations and the class/school counts. */
    @Test
    void studentListsAndCounts() throws Exception {
        String key = unique("班级");
        // Counts are read before any setup so the checks below compare differences.
        JsonNode count4 = get(STUDENT, A + "/myCount");
        JsonNode count6 = get(6, A + "/count-student");
        JsonNode teacher = get(TEACHER, A + "/myCountTeacher");
        JsonNode form = get(TEACHER, A + "/getCountActivityForm", "termId", 2, "classId", 1);
        // Two class activities (classes 1 and 2), a national one at status 3 and a class-1 draft.
        long class1 = activity(key + "一班", 5, "1", 2);
        long class2 = activity(key + "二班", 5, "2", 2);
        long country = activity(key + "全国", 6, "9999", 3);
        long draft = activity(key + "草稿", 5, "1", 1);
        // Only these three get term 2; the national activity has no term, and countryNumber for
        // term 2 stays as it was.
        for (long id : new long[]{class1, class2, draft}) {
            text(TEACHER, A + "/update", Map.of("id", id, "termIdList", List.of(2)));
        }
        // Student 4 hands in works to the class-1 and national activities.
        long work1 = opus(STUDENT, class1);
        long work2 = opus(STUDENT, country);

        JsonNode after4 = get(STUDENT, A + "/myCount");
        // Of the new activities only one more counts in beginInaMinuteNumber, for student 4 and
        // for user 6 alike, while inProgressNumber does not move.
        assertEquals(count4.get("beginInaMinuteNumber").asLong() + 1, after4.get("beginInaMinuteNumber").asLong());
        assertEquals(count4.get("inProgressNumber").asLong(), after4.get("inProgressNumber").asLong());
        assertEquals(count6.get("beginInaMinuteNumber").asLong() + 1, get(6, A + "/myCount").get("beginInaMinuteNumber").asLong());
        JsonNode teacherAfter = get(TEACHER, A + "/count-teacher");
        // All four activities raise releaseNumber, and only the draft raises draftsNumber.
        assertEquals(teacher.get("releaseNumber").asLong() + 4, teacherAfter.get("releaseNumber").asLong());
        assertEquals(teacher.get("draftsNumber").asLong() + 1, teacherAfter.get("draftsNumber").asLong());
        JsonNode formAfter = get(TEACHER, A + "/getCountActivityForm", "termId", 2, "classId", 1);
        // class1 and the draft both have term 2 and class-1 scope, so classNumber rises by 2;
        // class2 is for another class and the national activity has no term.
        assertEquals(form.get("classNumber").asLong() + 2, formAfter.get("classNumber").asLong());
        assertEquals(form.get("countryNumber").asLong(), formAfter.get("countryNumber").asLong());
        // Without classId the class count is 0; without termId the request is refused with 400.
        assertEquals(0, get(TEACHER, A + "/getCountActivityForm", "termId", 2).get("classNumber").asLong());
        mvc.perform(MockMvcRequestBuilders.get(A + "/getCountActivityForm").header("userId", TEACHER)).andExpect(status().isBadRequest());

        JsonNode joined = get(STUDENT, A + "/list-joined", "keyword", key);
        // list-joined gives the activities the student has a work in: class1 and the national one,
        // 2 in total.
        assertEquals(Set.of(class1, country), Set.copyOf(ids(joined)));
        assertEquals(2, joined.get("totalCount").asInt());
        // Student 4 is recommended the class-1 and national activities, draft included; class2 is
        // left out.
        assertEquals(Set.of(country, class1, draft), Set.copyOf(ids(get(STUDENT, A + "/recommendedActivities", "keyword", key))));
        JsonNode one = get(STUDENT, A + "/recommendedActivities", "keyword", key, "status", 2);
        // With status 2 only class1 remains; its one work from one student sets both counters to
        // 1.
        assertEquals(1, one.get("list").get(0).get("opusNumber").asInt());
        assertEquals(1, one.get("list").get(0).get("participantNumber").asInt());
        // User 6 gets class2 instead; the national activity falls out through its status 3.
        assertEquals(List.of(class2), ids(get(6, A + "/recommendedActivities", "keyword", key, "status", 2)));
        // The class scope filter matches the class-1 rows of term 2, the draft included.
        assertEquals(Set.of(draft, class1), Set.copyOf(ids(get(TEACHER, A + "/getClassActivity", "termId", 2, "keyword", key,
                "scopeTypeId", 5, "scopeId", "1"))));
        assertEquals(List.of(class1), ids(get(TEACHER, A + "/getAllActivity", "termId", 2, "keyword", key,
                "userId", STUDENT, "classId", "1", "status", 2)));
        assertEquals(Set.of(country, class1, draft), Set.copyOf(ids(get(TEACHER, A + "/getAllActivity", "termId", 2, "keyword", key,
                "userId", STUDENT, "classId", "1"))));
        // without a user, or for a user without a school, the class and national scopes still match
        assertEquals(Set.of(country, class1, draft), Set.copyOf(ids(get(TEACHER, A + "/getAllActivity", "termId", 2, "keyword", key, "classId", "1"))));
        assertEquals(Set.of(country, class1, draft), Set.copyOf(ids(get(TEACHER, A + "/getAllActivity", "termId", 2, "keyword", key,
                "userId", 99, "classId", "1"))));
        // User 99 gets the same class count as the teacher, since the count follows classId and
        // termId.
        assertEquals(formAfter.get("classNumber").asLong(), get(99, A + "/getCountActivityForm", "termId", 2, "classId", 1).get("classNumber").asLong());
        // the time left is from now to the end (2030-01-01), not the whole span from the start
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.of(2030, 1, 1, 0, 0)).toMillis();
        // daysRemaining is compared in milliseconds, and a one-minute tolerance covers the time
        // between the two readings of the clock.
        long daysRemaining = get(TEACHER, A + "/getAllActivity", "termId", 2, "keyword", key, "classId", "1", "status", 2)
                .get("list").get(0).get("daysRemaining").asLong();
        assertTrue(Math.abs(left - daysRemaining) < 60_000, left + " " + daysRemaining);

        JsonNode my = get(STUDENT, A + "/my");
        // The student's display name comes from the student fixture.
        assertEquals("李明", my.get("name").asText());
        assertTrue(ids(my.get("activitySimpleResultDto")).containsAll(List.of(class1, country)));
        assertTrue(ids(my.get("opusBizDto")).containsAll(List.of(work1, work2)));
        // opusNumber matches the number of works listed.
        assertEquals(my.get("opusBizDto").get("list").size(), my.get("opusNumber").asInt());
        JsonNode myTeacher = get(TEACHER, A + "/my-teacher");
        assertEquals("王老师", myTeacher.get("name").asText());
        // The teacher's summary includes the new draft.
        assertTrue(ids(myTeacher.get("activityDraftsDto")).contains(draft));
    }

    /** A6/A4: the counters the works and comments raise, the feed of the activity's class, the popular lists. */
    @Test
    void statisticsFeedAndPopular() throws Exception {
        long activity = activity(unique("统计"), 5, "1", 2);
        long other = activity(unique("统计"), 5, "2", 2);
        // Three works from two students: student 4 twice and user 5 once.
        long first = opus(STUDENT, activity);
        opus(5, activity);
        opus(STUDENT, activity);
        JsonNode statis = get(0, A + "/anon/statis", "id", activity);
        // opusNumber counts works and participantNumber distinct students; participantTime counts
        // works and comments together, 3 works and then 3 comments giving 6, while the other two
        // stay at 3 and 2.
        assertEquals(3, statis.get("opusNumber").asInt());
        assertEquals(2, statis.get("participantNumber").asInt());
        assertEquals(3, statis.get("participantTime").asInt());
        for (int i = 0; i < 3; i++) {
            post(5, "/activity/opus/commentary/add", Map.of("activityId", activity, "content", "好", "sourceId", first, "sourceType", 1));
        }
        statis = get(0, A + "/anon/statis", "id", activity);
        assertEquals(List.of(3, 2, 6), List.of(statis.get("opusNumber").asInt(), statis.get("participantNumber").asInt(),
                statis.get("participantTime").asInt()));

        // the feed shows the records of the activity's class (sent through Kafka), the cache keyed by the number asked
        List<JsonNode> feed = new ArrayList<>();
        // The entries arrive asynchronously, so the loop polls every 200 ms for up to 50 tries;
        // each try asks for a new number so that a cached answer for an earlier number is not
        // reused.
        for (int n = 100; n < 150 && feed.size() < 6; n++) {
            Thread.sleep(200);
            feed = ours(get(0, A + "/anon/last-active", "id", activity, "number", n), activity);
        }
        // Six entries of this activity must show up; the role text and name of the first come from
        // the user fixtures.
        assertEquals(6, feed.size());
        assertEquals("同学", feed.get(0).get("roleDesc").asText());
        assertEquals("张华", feed.get(0).get("userFullName").asText());
        // The other activity is in class 2, so its feed holds none of these entries.
        assertEquals(0, ours(get(0, A + "/anon/last-active", "id", other, "number", 100), activity).size());
        // an unknown activity's entry does not answer for this one ((id * 10 + 1, 5) and (id, 15) once made one key)
        get(0, A + "/anon/last-active", "id", activity * 10 + 1, "number", 5);
        assertEquals(6, ours(get(0, A + "/anon/last-active", "id", activity, "number", 15), activity).size());

        JsonNode popular = get(0, A + "/popular-activities", "pageSize", 1000).get("list");
        // Walks the popular list, checking that participantNumber never rises from one row to the
        // next and that the activity is among the rows.
        int last = Integer.MAX_VALUE;
        boolean found = false;
        for (JsonNode e : popular) {
            assertTrue(e.get("participantNumber").asInt() <= last);
            last = e.get("participantNumber").asInt();
            found |= e.get("id").asLong() == activity;
        }
        assertTrue(found);
        // The popular-works rows carry the activity id.
        assertTrue(ids(get(0, A + "/popular-works")).contains(activity));
    }

    /** A7: chapters of a grade with their cover and book from the recital service, and removing one. */
    @Test
    void chapters() throws Exception {
        long activity = activity(unique("章节"), 5, "1", 1);
        assertTrue(post(TEACHER, A + "/addActivityChapter", Map.of("activityId", activity,
                "activityChapterParams", List.of(Map.of("chapterId", 1, "grade", 3, "activityId", 999)))).asBoolean());
        JsonNode list = get(TEACHER, A + "/getActivityChapterList", "activityId", activity, "grade", 3);
        assertEquals(1, list.size());
        assertEquals(activity, list.get(0).get("activityId").asLong());
        // The cover and book id come from the recital service's data for chapter 1.
        assertEquals("recite/1/cover.jpg", list.get(0).get("coverUrl").asText());
        assertEquals("1", list.get(0).get("bookId").asText());
        // Grade 4 has no chapters.
        assertEquals(0, get(TEACHER, A + "/getActivityChapterList", "activityId", activity, "grade", 4).size());
        // Removing by chapter id answers true once and false when nothing is left to remove.
        assertTrue(get(TEACHER, A + "/removeActivityChapter", "chapterId", 1).asBoolean());
        assertEquals(0, get(TEACHER, A + "/getActivityChapterList", "activityId", activity, "grade", 3).size());
        assertFalse(get(TEACHER, A + "/removeActivityChapter", "chapterId", 1).asBoolean());
    }

    /** A8: the activity's subjects, a user's attachments, and moving a student's works to another class. */
    @Test
    void subjectsAttachmentsAndClassTransfer() throws Exception {
        long activity = activity(unique("学科"), 5, "1", 2);
        // The update sends only the subjects.
        text(TEACHER, A + "/update", Map.of("id", activity, "subjectIdList", List.of(1, 2)));
        JsonNode subjects = get(TEACHER, A + "/getActivitySubject", "id", activity);
        // Each subject row carries its subject name in coverPath and the activity id in id.
        assertEquals(Set.of("语文", "数学"), Set.of(subjects.get(0).get("coverPath").asText(), subjects.get(1).get("coverPath").asText()));
        assertEquals(activity, subjects.get(0).get("id").asLong());

        long work = opus(STUDENT, activity);
        // The attachment of the student's work is found for its creator with class 1; the teacher
        // created none for this activity.
        JsonNode enclosures = get(STUDENT, A + "/queryEnclosureByCreater", "id", activity);
        assertEquals(1, enclosures.size());
        assertEquals(1, enclosures.get(0).get("classId").asLong());
        assertEquals(0, get(TEACHER, A + "/queryEnclosureByCreater", "id", activity).size());

        // the work, its draft and its attachment
        assertEquals(3, get(TEACHER, A + "/translateClass", "createrId", STUDENT, "classId", 2, "id", activity).asInt());
        assertEquals(2, get(TEACHER, A + "/queryEnclosureByCreater", "createrId", STUDENT, "id", activity).get(0).get("classId").asLong());
        assertEquals(2, get(STUDENT, "/activity/opus/get", "id", work).get("classId").asLong());
    }
}
