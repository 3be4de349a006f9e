/*
 * Tests the portal's work endpoints: the hot-works ranking and the like/unlike call. add-like adds
 * a like with type 2 and takes one back with type 1. The liker comes from the accessToken query
 * parameter when one is given, otherwise from userId in the body; the like helper uses the body
 * form as request user 0. Results are read through the work's get endpoint, whose likeCount and
 * currentUserLikeFlag depend on the user asking.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;

class PortalControllerOpusTest extends JobTest {

    /**
     * add-like endpoint shared by every like and unlike call here.
     */
    private static final String LIKE = "/activity/anon/add-like";

    /** P3: the hot works are the most liked first, as many as asked for (ten by default), with title and author. */
    @Test
    void hotWorks() throws Exception {
        long activity = runningActivity("P3");
        long less = submit(STUDENT, activity, 0, "liked once");
        long more = submit(5, activity, 0, "liked twice");
        // The less-liked work gets one like and the more-liked work gets two, from different
        // users.
        like(less, 6);
        like(more, 6);
        like(more, 4);

        // number 1000 asks for the whole list, since works from other tests are in it too; only
        // relative order is checked, not positions.
        JsonNode hot = get(0, "/activity/anon/hot-opus", "number", 1000);
        List<Long> ids = OpusControllerTest.ids(hot);
        assertTrue(ids.indexOf(more) >= 0 && ids.indexOf(more) < ids.indexOf(less), ids.toString());
        // Each likeCount is at least the next one, so the whole list runs from most to least
        // liked.
        for (int i = 1; i < hot.size(); i++) {
            assertTrue(hot.get(i - 1).get("likeCount").asInt() >= hot.get(i).get("likeCount").asInt());
        }
        JsonNode work = hot.get(ids.indexOf(more));
        assertEquals("liked twice", work.get("title").asText());
        assertEquals("张华", work.get("userFullName").asText());
        // number caps the list size, and without it at most ten works come back.
        assertEquals(1, get(0, "/activity/anon/hot-opus", "number", 1).size());
        assertTrue(get(0, "/activity/anon/hot-opus").size() <= 10);
    }

    /** P4: likes by the access token's user or by a named user without sign-in; each can take back only its own like. */
    @Test
    void likeAndUnlike() throws Exception {
        long activity = runningActivity("P4");
        long opus = submit(STUDENT, activity, 0, "likeable");
        // With the token, the teacher likes the work as the token's user.
        assertTrue(post(0, LIKE + "?accessToken=token-3", Map.of("opusId", opus, "type", 2, "userId", TEACHER)).asBoolean());
        assertTrue(like(opus, 5));
        JsonNode work = get(TEACHER, "/activity/opus/get", "id", opus);
        assertEquals(2, work.get("likeCount").asInt());
        assertTrue(work.get("currentUserLikeFlag").asBoolean());
        // User 6 has not liked the work, so the flag is false for that user while it is true for
        // the teacher.
        assertFalse(get(6, "/activity/opus/get", "id", opus).get("currentUserLikeFlag").asBoolean());

        assertTrue(post(0, LIKE, Map.of("opusId", opus, "type", 1, "userId", 5)).asBoolean());
        // Taking back a like that is already gone answers false and leaves the count unchanged.
        assertFalse(post(0, LIKE, Map.of("opusId", opus, "type", 1, "userId", 5)).asBoolean());
        assertEquals(1, get(TEACHER, "/activity/opus/get", "id", opus).get("likeCount").asInt());
        // The teacher's like is taken back through the token, bringing the count to 0.
        assertTrue(post(0, LIKE + "?accessToken=token-3", Map.of("opusId", opus, "type", 1, "userId", TEACHER)).asBoolean());
        JsonNode after = get(TEACHER, "/activity/opus/get", "id", opus);
        assertEquals(0, after.get("likeCount").asInt());
        assertFalse(after.get("currentUserLikeFlag").asBoolean());

        // the access token names the liker, whatever user the body names; an unknown token is refused
        assertTrue(post(0, LIKE + "?accessToken=token-3", Map.of("opusId", opus, "type", 2, "userId", 6)).asBoolean());
        assertTrue(get(TEACHER, "/activity/opus/get", "id", opus).get("currentUserLikeFlag").asBoolean());
        assertFalse(get(6, "/activity/opus/get", "id", opus).get("currentUserLikeFlag").asBoolean());
        // An unknown token is refused with the login-expired message, and the count stays at 1.
        assertEquals("登录已失效，请重新登录", refused(0, postJson(LIKE + "?accessToken=expired", Map.of("opusId", opus, "type", 2, "userId", 5))));
        assertEquals(1, get(TEACHER, "/activity/opus/get", "id", opus).get("likeCount").asInt());
    }

    private boolean like(long opus, long user) throws Exception {
        // Adds a like (type 2) for the user named in the body and returns whether it was taken.
        return post(0, LIKE, Map.of("opusId", opus, "type", 2, "userId", user)).asBoolean();
    }
}
