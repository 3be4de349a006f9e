/*
 * Exercises the discussion endpoints of a submitted work from start to finish: comments and their
 * counts, teacher appraisals, a teacher's seals, and complaints. Each test builds its own running
 * activity and work through runningActivity and submit. It then drives the endpoints as different
 * users and checks the JSON that comes back. The private helpers comment, appraise and sealNames
 * wrap the add and list calls and return only a new row's id or the names, so later assertions
 * compare by id or name.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;

class OpusDiscussionTest extends JobTest {

    /**
     * Base path that every endpoint in this class except the complaint endpoints is built on by
     * appending a suffix.
     */
    private static final String OPUS = "/activity/opus";

    /** O7: comments on a work keep its comment count, list newest first by page with the writer's name, and count per work. */
    @Test
    void comments() throws Exception {
        long activity = runningActivity("O7");
        long opus = submit(STUDENT, activity, 0, "commented");
        // This work never gets a comment, so the count endpoint must leave it out; the size check
        // after the count call relies on that.
        long other = submit(5, activity, 0, "not commented");
        // The order of the two comments matters: second is added after first, so a newest-first
        // list puts second on page one and first on page two.
        long first = comment(TEACHER, activity, opus, "from the teacher");
        long second = comment(5, activity, opus, "from a classmate");
        // The comment count is held on the work itself and is read back through the work's own get
        // endpoint by its author.
        assertEquals(2, get(STUDENT, OPUS + "/get", "id", opus).get("commentCount").asInt());

        // With two comments and pageSize 1, totalCount is 2 while list holds one entry, the
        // newest, which is second.
        JsonNode page = get(0, OPUS + "/commentary/list", "sourceId", opus, "sourceType", 1, "pageSize", 1);
        assertEquals(2, page.get("totalCount").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals(second, page.get("list").get(0).get("id").asLong());
        // The writer's name is filled in from user 5's profile, not from anything sent with the
        // comment.
        assertEquals("张华", page.get("list").get(0).get("createrFullName").asText());
        // currentPage 2 with pageSize 1 gives the older comment, so the teacher's name is expected
        // here.
        JsonNode secondPage = get(0, OPUS + "/commentary/list", "sourceId", opus, "sourceType", 1, "pageSize", 1, "currentPage", 2);
        assertEquals("王老师", secondPage.get("list").get(0).get("createrFullName").asText());

        // Counts are asked for two works but come back only for works that have comments, hence
        // one entry with a count of 2.
        JsonNode counts = post(TEACHER, OPUS + "/commentary/count", Map.of("sourceIds", List.of(opus, other), "sourceType", 1));
        assertEquals(1, counts.size());
        assertEquals(opus, counts.get(0).get("sourceId").asLong());
        assertEquals(2, counts.get(0).get("commentCount").asInt());

        // Delete answers with the number of rows removed (1); opusId is passed along, and the
        // work's count then drops from 2 to 1, with the list total following.
        assertEquals(1, get(TEACHER, OPUS + "/commentary/delete", "id", first, "opusId", opus).asInt());
        assertEquals(1, get(STUDENT, OPUS + "/get", "id", opus).get("commentCount").asInt());
        assertEquals(1, get(0, OPUS + "/commentary/list", "sourceId", opus, "sourceType", 1).get("totalCount").asInt());
    }

    /** O8: a teacher's appraisal is read, edited, shown as the work's newest appraisal and deleted. */
    @Test
    void appraisal() throws Exception {
        long activity = runningActivity("O8");
        long opus = submit(STUDENT, activity, 0, "appraised");
        // The older appraisal is added first so that, once the newer one is deleted, the work's
        // appraiseId can be seen to fall back to it.
        long older = appraise(activity, opus, "first look");
        long id = appraise(activity, opus, "well written");
        JsonNode appraisal = get(TEACHER, OPUS + "/teacher/appraise/get", "appraiseId", id);
        assertEquals("well written", appraisal.get("content").asText());
        assertEquals(TEACHER, appraisal.get("createrId").asLong());
        // The work carries the id of its newest appraisal, here the second one added.
        assertEquals(id, get(STUDENT, OPUS + "/get", "id", opus).get("appraiseId").asLong());

        assertTrue(post(TEACHER, OPUS + "/teacher/appraise/update", Map.of("id", id, "content", "very well written")).asBoolean());
        assertEquals("very well written", get(TEACHER, OPUS + "/teacher/appraise/get", "appraiseId", id).get("content").asText());

        assertTrue(post(TEACHER, OPUS + "/teacher/appraise/delete", Map.of("id", id)).asBoolean());
        // Reading a deleted appraisal gives an empty body, which the helper returns as null.
        assertNull(get(TEACHER, OPUS + "/teacher/appraise/get", "appraiseId", id));
        assertEquals(older, get(STUDENT, OPUS + "/get", "id", opus).get("appraiseId").asLong());
        // A second delete of the same id answers false rather than failing the request.
        assertFalse(post(TEACHER, OPUS + "/teacher/appraise/delete", Map.of("id", id)).asBoolean());
    }

    /** O9: a teacher's own seals are listed (the cached list renewed on each change), read, renamed and deleted. */
    @Test
    void seals() throws Exception {
        // The nanoTime suffix keeps the names unique, so the contains checks cannot match a seal
        // with the same name made by another run.
        String star = "star" + System.nanoTime();
        String sun = "sun" + System.nanoTime();
        JsonNode seal = post(TEACHER, OPUS + "/teacher/seal/add", Map.of("name", star));
        long id = seal.get("id").asLong();
        // A seal added by a teacher is not an initial one.
        assertFalse(seal.get("initial").asBoolean());
        assertTrue(sealNames(TEACHER).contains(star));
        // Seals are listed per owner, so user 5 must not see the teacher's new seal.
        assertFalse(sealNames(5).contains(star));
        assertEquals(star, get(TEACHER, OPUS + "/teacher/seal/get", "id", id).get("name").asText());

        assertTrue(post(TEACHER, OPUS + "/teacher/seal/update", Map.of("id", id, "name", sun)).asBoolean());
        List<String> names = sealNames(TEACHER);
        // Both the new name and the absence of the old name are checked, so a stale cached list
        // fails; the names are printed on failure.
        assertTrue(names.contains(sun) && !names.contains(star), names.toString());

        assertTrue(post(TEACHER, OPUS + "/teacher/seal/delete", Map.of("id", id)).asBoolean());
        assertFalse(sealNames(TEACHER).contains(sun));
        // Unlike an appraisal, deleting a seal that is already gone is refused with HTTP 400.
        assertEquals(400, statusOf(TEACHER, postJson(OPUS + "/teacher/seal/delete", Map.of("id", id))));
    }

    /** O10: a complaint marks the work as reported and is listed with the complainant's name, class and school. */
    @Test
    void complaints() throws Exception {
        long activity = runningActivity("O10");
        long opus = submit(STUDENT, activity, 0, "complained about");
        post(5, "/activity/opus-complaints/add-opus-complaints", Map.of("opusId", opus, "content", "copied", "createrId", 5));
        // After one complaint the work's reportFlag reads 2.
        assertEquals(2, get(STUDENT, OPUS + "/get", "id", opus).get("reportFlag").asInt());

        JsonNode list = get(TEACHER, "/activity/opus-complaints/list-by-opus", "opusId", opus);
        assertEquals(1, list.size());
        assertEquals("copied", list.get(0).get("content").asText());
        // Name, class and school are filled in from the complainant's user record (user 5), not
        // from the complaint body.
        assertEquals("张华", list.get(0).get("fullName").asText());
        assertEquals("三年级1班", list.get(0).get("className").asText());
        assertEquals("西湖实验小学", list.get(0).get("schoolName").asText());
    }

    private long comment(long user, long activity, long opus, String content) throws Exception {
        // sourceType 1 marks the commented source as a work; only the new comment's id is
        // returned.
        return post(user, OPUS + "/commentary/add", Map.of("activityId", activity, "sourceId", opus, "sourceType", 1,
                "content", content)).get("id").asLong();
    }

    private long appraise(long activity, long opus, String content) throws Exception {
        // Appraisals are always added as the teacher, with the work as objectId; only the new id
        // is returned.
        return post(TEACHER, OPUS + "/teacher/appraise/add", Map.of("activityId", activity, "objectId", opus,
                "content", content)).get("id").asLong();
    }

    private List<String> sealNames(long user) throws Exception {
        // Collects the names from the user's seal list in the order the endpoint returns them.
        List<String> names = new ArrayList<>();
        get(user, OPUS + "/teacher/seal/list").forEach(s -> names.add(s.get("name").asText()));
        return names;
    }
}
