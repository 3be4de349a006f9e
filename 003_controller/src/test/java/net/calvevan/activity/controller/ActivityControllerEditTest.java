/*
 * Drives the activity endpoints end to end through the inherited post and get helpers, each call
 * made as a given user id, and checks what later reads return. Each test builds its own activities
 * and topics with time-stamped titles, so tests that share one database still find only their own
 * rows. The tests follow the path an activity takes: base info first, then scope, requirements,
 * books, chapters and pictures, then finishing as a draft, publishing, withdrawing and deleting;
 * topics are made, read back, checked against a class, edited and removed the same way. Several
 * checks rely on fixture rows, such as book 1, chapter 1, the subjects and terms, the teacher's
 * school and the students of class 1.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;

class ActivityControllerEditTest extends JobTest {

    /**
     * Base path shared by every request; each endpoint name is appended to it.
     */
    private static final String A = "/activity/activity";

    /**
     * Plain-text answer that the scope, add and update endpoints give on success; their body is
     * compared with it as text.
     */
    private static final String OK = "更新成功";

    /** A new activity of the teacher through the first step, answering its id. */
    private long addBase(String title) throws Exception {
        // Without an id the call creates a new activity, and the creator must come back as the
        // caller, so the user id passed to post is what the endpoint records.
        JsonNode base = post(TEACHER, A + "/add-base", Map.of("title", title, "beginTime", "2024-03-01 00:00:00",
                "endTime", "2024-06-30 00:00:00", "sortFlag", 1));
        assertEquals(TEACHER, base.get("createrId").asLong());
        return base.get("id").asLong();
    }

    private static String title(String what) {
        // The nanosecond suffix keeps titles distinct between tests and runs, so a search by
        // title, as in addAndUpdate, matches only the row just made.
        return what + System.nanoTime();
    }

    /** A1: base, scope, requirements, books and pictures step by step, then finished as a draft. */
    @Test
    void createStepByStep() throws Exception {
        long id = addBase(title("step"));
        // a second add-base with the id edits the same activity
        assertEquals(id, post(TEACHER, A + "/add-base", Map.of("id", id, "title", "edited", "color", "red")).get("id").asLong());
        // Fields left out of the edit keep their values: beginTime was set only on creation, and
        // the read still finds it.
        JsonNode base = get(TEACHER, A + "/get-base", "id", id);
        assertEquals("edited", base.get("title").asText());
        assertEquals("red", base.get("color").asText());
        assertTrue(base.get("beginTime").asText().startsWith("2024-03-01"));

        // the scope replaces the one before
        assertEquals(OK, post(TEACHER, A + "/add-scope", Map.of("activityId", id, "scopeTypeId", 4, "scopeId", "1")).asText());
        // The scope sent second (type 5, id "2") must be the only one left after this call.
        post(TEACHER, A + "/add-scope", Map.of("activityId", id, "scopeTypeId", 5, "scopeId", "2"));
        JsonNode scopes = get(TEACHER, A + "/get-scope", "activityId", id);
        assertEquals(1, scopes.size());
        assertEquals("2", scopes.get(0).get("scopeId").asText());

        // requirements: the classify with its formats and grades, given again replaces its formats and grades
        Map<String, Object> classify = Map.of("type", 2, "sourceId", id, "name", "诗歌", "formats", List.of(1, 2), "grades", List.of(3));
        // One classify with two formats and one grade; the read gives them back as JSON arrays, so
        // they are compared as text.
        post(TEACHER, A + "/add-require", Map.of("id", id, "opusFlag", 1, "classifyParams", List.of(classify)));
        JsonNode require = get(TEACHER, A + "/get-require", "id", id);
        assertEquals(1, require.get("opusFlag").asInt());
        JsonNode classifies = require.get("classifyParams");
        assertEquals(1, classifies.size());
        assertEquals("[1,2]", classifies.get(0).get("formats").toString());
        assertEquals("[3]", classifies.get(0).get("grades").toString());
        // Sending only the id clears the classifies, which then read back as JSON null rather than
        // as an empty list.
        post(TEACHER, A + "/add-require", Map.of("id", id));
        assertTrue(get(TEACHER, A + "/get-require", "id", id).get("classifyParams").isNull());

        // books of a grade: a second add-books of the grade replaces them
        Map<String, Object> book = Map.of("activityId", id, "bookId", 1, "grade", 3);
        // The same book twice under grade 3, then once under grade 3, then once under grade 4;
        // grade 3 ends with a single row, so the second call replaced the pair and grade 4 was
        // kept apart.
        post(TEACHER, A + "/add-books", Map.of("id", id, "grade", 3, "bookAddParams", List.of(book, book)));
        post(TEACHER, A + "/add-books", Map.of("id", id, "grade", 3, "bookAddParams", List.of(book)));
        post(TEACHER, A + "/add-books", Map.of("id", id, "grade", 4, "bookAddParams", List.of(Map.of("activityId", id, "bookId", 1, "grade", 4))));
        JsonNode books = get(TEACHER, A + "/get-books-page", "activityId", id, "grade", 3);
        assertEquals(1, books.size());
        // Name and publisher come from the book fixture with id 1, not from the request.
        assertEquals("西游记", books.get(0).get("name").asText());
        assertEquals("人民文学出版社", books.get(0).get("publishHouse").asText());
        // two books in all, one to a page
        assertEquals(1, get(TEACHER, A + "/get-books-page", "activityId", id, "pageSize", 1).size());
        // the grades of the books and of the chapters
        post(TEACHER, A + "/addActivityChapter", Map.of("activityId", id, "activityChapterParams", List.of(Map.of("chapterId", 1, "grade", 7))));
        // Grades from books (3 and 4) and from chapters (7) come back merged into one list.
        assertEquals("[3,4,7]", get(TEACHER, A + "/get-grades", "activityId", id).toString());

        // pictures: id 0 adds, an id edits
        post(TEACHER, A + "/add-picture", Map.of("activityId", id, "type", 1, "imgPath", "pic/a.png"));
        // Pictures are read as user 0, so the read does not depend on being the creator.
        JsonNode pictures = get(0, A + "/get-pictures", "activityId", id);
        assertEquals(1, pictures.size());
        // imgUrl is the files base address followed by the stored imgPath.
        assertEquals("http://localhost:8080/files/pic/a.png", pictures.get(0).get("imgUrl").asText());
        // Editing by id sends only the new path; type is left out and must stay 1.
        post(TEACHER, A + "/add-picture", Map.of("id", pictures.get(0).get("id").asLong(), "imgPath", "pic/b.png"));
        pictures = get(0, A + "/get-pictures", "activityId", id);
        assertEquals(1, pictures.size());
        assertEquals("pic/b.png", pictures.get(0).get("imgPath").asText());
        assertEquals(1, pictures.get(0).get("type").asInt());

        // finish-create and updateTestType each answer the count of rows they changed, 1 here.
        assertEquals(1, get(TEACHER, A + "/finish-create", "id", id).asInt());
        assertEquals(1, get(TEACHER, A + "/updateTestType", "activityId", id, "type", 2).asInt());
        // A finished activity lists with status 1; the filters on id, creator, test type and scope
        // must all hold at once, so each wrong value below gives an empty list.
        JsonNode listed = get(TEACHER, A + "/list-by-param", "id", id, "createrId", TEACHER, "testType", 2);
        assertEquals(1, listed.size());
        assertEquals(1, listed.get(0).get("status").asInt());
        assertEquals(0, get(TEACHER, A + "/list-by-param", "id", id, "testType", 1).size());
        // The scope match needs both the type and the id: type 5 with "2" matches, type 5 with "1"
        // does not.
        assertEquals(1, get(TEACHER, A + "/list-by-param", "id", id, "scopeTypeId", 5, "scopeId", "2").size());
        assertEquals(0, get(TEACHER, A + "/list-by-param", "id", id, "scopeTypeId", 5, "scopeId", "1").size());
        assertEquals(0, get(TEACHER, A + "/list-by-param", "id", id, "createrId", 5).size());
    }

    /** A1: the whole activity in one add, its base and detail info, and an update that replaces its parts. */
    @Test
    void addAndUpdate() throws Exception {
        String title = title("whole");
        // a topic made before the activity is joined to it; one deleted since is passed over
        long topicId = post(TEACHER, A + "/add-topic", Map.of("title", "t", "coverPath", "c.png")).get("id").asLong();
        long gone = post(TEACHER, A + "/add-topic", Map.of("title", "t", "coverPath", "c.png")).get("id").asLong();
        get(TEACHER, A + "/del-topic", "idParam", gone);
        // One call carries the base, a class scope with two ids, subjects, a term, a grade year,
        // an attachment and both topic ids.
        Map<String, Object> add = Map.of("title", title, "intro", "简介", "beginTime", "2024-03-01 00:00:00", "scopeTypeId", 5, "scopeId", List.of("1", "2"),
                "subjectIdList", List.of(1, 2), "termIdList", List.of(1), "gradeYearList", List.of(2021),
                "enclosureList", List.of(Map.of("name", "说明.doc", "path", "doc/a.doc")), "topicId", List.of(topicId, gone));
        assertEquals(OK, post(TEACHER, A + "/add", add).asText());
        // The add answers only the success text, so the new id is found again through the unique
        // title.
        JsonNode listed = get(TEACHER, A + "/list-by-param", "title", title);
        assertEquals(1, listed.size());
        long id = listed.get(0).get("id").asLong();

        JsonNode info = get(TEACHER, A + "/base-info", "id", id);
        assertEquals("简介", info.get("intro").asText());
        assertEquals(5, info.get("scopeTypeId").asInt());
        // scopeId comes back as a list of strings in the order they were sent.
        assertEquals(List.of("1", "2"), List.of(info.get("scopeId").get(0).asText(), info.get("scopeId").get(1).asText()));
        assertEquals(2, info.get("subjectIdList").size());
        // Term 1 is resolved to its name through the term fixture.
        assertEquals("上学期", info.get("termIdList").get(0).get("name").asText());
        assertEquals("[2021]", info.get("gradeYearList").toString());
        JsonNode enclosure = info.get("enclosureList").get(0);
        // Attachments keep the stored path as relativePath and expose the prefixed address as
        // path; the school id comes from the creator, not from the request.
        assertEquals("doc/a.doc", enclosure.get("relativePath").asText());
        assertEquals("http://localhost:8080/files/doc/a.doc", enclosure.get("path").asText());
        assertEquals(1, enclosure.get("schoolId").asLong());
        // the scope rows of a class scope carry the creator's region and school
        JsonNode scope = get(TEACHER, A + "/get-scope", "activityId", id).get(0);
        assertEquals("330106", scope.get("areaCode").asText());
        assertEquals(1, scope.get("schoolId").asLong());

        JsonNode detail = get(TEACHER, A + "/detail-info", "id", id);
        assertEquals(title, detail.get("title").asText());
        assertEquals(topicId, detail.get("topicList").get(0).get("id").asLong());
        // Only the topic that still exists is joined; the deleted one adds no entry.
        assertEquals(1, detail.get("topicList").size());

        // The update leaves out termIdList and enclosureList; the checks below show that terms are
        // kept while attachments are cleared.
        Map<String, Object> update = Map.of("id", id, "title", title, "intro", "新简介", "scopeTypeId", 5,
                "scopeId", List.of("2"), "subjectIdList", List.of(3));
        assertEquals(OK, post(TEACHER, A + "/update", update).asText());
        info = get(TEACHER, A + "/base-info", "id", id);
        assertEquals("新简介", info.get("intro").asText());
        // The two scope ids are replaced by the single one sent.
        assertEquals("[\"2\"]", info.get("scopeId").toString());
        assertEquals(1, info.get("subjectIdList").size());
        // Subject 3 replaces subjects 1 and 2 and is resolved to its name.
        assertEquals("英语", info.get("subjectIdList").get(0).get("name").asText());
        assertEquals(1, info.get("termIdList").size());
        // an update without attachments removes them
        assertEquals(0, info.get("enclosureList").size());
    }

    /** A2: publish and withdraw set the status; delete removes the activity with its books and pictures. */
    @Test
    void publishWithdrawDelete() throws Exception {
        long id = addBase(title("pub"));
        // Scope, books and pictures are attached so that the delete can be seen to remove each of
        // them.
        post(TEACHER, A + "/add-scope", Map.of("activityId", id, "scopeTypeId", 4, "scopeId", "1"));
        post(TEACHER, A + "/add-books", Map.of("id", id, "grade", 3, "bookAddParams", List.of(Map.of("activityId", id, "bookId", 1, "grade", 3))));
        post(TEACHER, A + "/add-picture", Map.of("activityId", id, "type", 1, "imgPath", "pic/a.png"));
        // A second activity with its own picture shows that the delete touches only the given
        // activity.
        long other = addBase(title("other"));
        post(TEACHER, A + "/add-picture", Map.of("activityId", other, "type", 1, "imgPath", "pic/o.png"));

        // Publishing sets status 2 and withdrawing sets it back to 1; both answer the count of
        // changed rows.
        assertEquals(1, get(TEACHER, A + "/set-available", "idParam", id).asInt());
        assertEquals(2, get(TEACHER, A + "/get-base", "id", id).get("status").asInt());
        assertEquals(1, get(TEACHER, A + "/set-unavailable", "idParam", id).asInt());
        assertEquals(1, get(TEACHER, A + "/get-base", "id", id).get("status").asInt());

        assertEquals(1, get(TEACHER, A + "/del", "idParam", id).asInt());
        // After the delete the base reads back as null, and a later status change finds no row and
        // answers 0.
        assertNull(get(TEACHER, A + "/get-base", "id", id));
        assertEquals(0, get(TEACHER, A + "/get-scope", "activityId", id).size());
        assertEquals(0, get(TEACHER, A + "/set-available", "idParam", id).asInt());
        assertEquals(0, get(TEACHER, A + "/get-books-page", "activityId", id).size());
        assertEquals(0, get(0, A + "/get-pictures", "activityId", id).size());
        // The other activity keeps its picture.
        assertEquals(1, get(0, A + "/get-pictures", "activityId", other).size());
        // a deleted or unknown activity deletes nothing
        assertEquals(0, get(TEACHER, A + "/del", "idParam", id).asInt());
    }

    /** A3: a topic with its scope and properties, read back, checked against the student's class, edited, deleted. */
    @Test
    void topics() throws Exception {
        long id = addBase(title("topic"));
        // A topic tied to the activity, with a class scope, one subject, one term and six grade
        // years.
        Map<String, Object> add = Map.of("title", "春天", "coverPath", "topic/c.png", "activityId", id,
                "beginTime", "2024-03-01 00:00:00", "endTime", "2024-04-01 00:00:00", "scopeTypeId", 5, "scopeId", List.of("1"),
                "subjectIdList", List.of(1), "termIdList", List.of(2), "gradeYearList", List.of(2019, 2020, 2021, 2022, 2023, 2024));
        JsonNode topic = post(TEACHER, A + "/add-topic", add);
        long topicId = topic.get("id").asLong();
        // The add answers the saved topic with subjects and terms already resolved to names.
        assertEquals(6, topic.get("gradeYearList").size());
        assertEquals("语文", topic.get("subjectIdList").get(0).get("name").asText());
        assertEquals("下学期", topic.get("termIdList").get(0).get("name").asText());

        JsonNode read = get(TEACHER, A + "/topic", "idParam", topicId);
        assertEquals("春天", read.get("title").asText());
        // coverPath carries the prefixed address and coverAbsolutePath the stored relative path.
        assertEquals("http://localhost:8080/files/topic/c.png", read.get("coverPath").asText());
        assertEquals("topic/c.png", read.get("coverAbsolutePath").asText());
        assertEquals("[\"1\"]", read.get("scopeId").toString());
        assertEquals(6, read.get("gradeYearList").size());
        // The topic is found through both topic endpoints of its activity and on the activity's
        // detail info.
        assertEquals(topicId, get(TEACHER, A + "/getTopic", "activityId", id).get(0).get("id").asLong());
        assertEquals(1, get(TEACHER, A + "/geTopicByActivity", "id", id).size());
        assertEquals(1, get(TEACHER, A + "/detail-info", "id", id).get("topicList").size());

        // the topic's class scope: class 1 has student 4, not student 6
        assertTrue(get(STUDENT, A + "/getClass", "topicId", topicId).asBoolean());
        assertFalse(get(6, A + "/student-permission", "topicId", topicId).asBoolean());

        // The update leaves out subjectIdList, and the answer still lists one subject, so left-out
        // relations are kept while the grade years are replaced by the single year sent.
        JsonNode updated = post(TEACHER, A + "/update-topic", Map.of("id", topicId, "title", "夏天", "activityId", id,
                "gradeYearList", List.of(2022), "enclosureList", List.of(Map.of("name", "a", "path", "doc/t.doc"))));
        assertEquals("夏天", updated.get("title").asText());
        assertEquals("[2022]", updated.get("gradeYearList").toString());
        assertEquals(1, updated.get("subjectIdList").size());
        assertEquals("doc/t.doc", updated.get("enclosureList").get(0).get("relativePath").asText());

        assertEquals(1, get(TEACHER, A + "/del-topic", "idParam", topicId).asInt());
        // Once deleted, the topic reads back as null and no longer lists under its activity.
        assertNull(get(TEACHER, A + "/topic", "idParam", topicId));
        assertEquals(0, get(TEACHER, A + "/getTopic", "activityId", id).size());
    }
}
