/*
 * Checks the portal's activity endpoints: reference lists, the available and hot lists, the
 * keyword query, and how the hot list follows statistics written back by the sync task. The
 * statistics test calls ActivityStatisSyncTask.syncRedisToDb itself. It then compares the counts
 * served by the statis endpoint with the row read through ActivityStatisBaseService, so the order
 * submit, sync, compare matters. hotIds reads the whole hot list as ids, so positions can be
 * compared with indexOf.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;
import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.service.ActivityStatisBaseService;
import net.calvevan.activity.service.ActivityStatisSyncTask;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class PortalControllerTest extends JobTest {

    /** P1: grade years count back from this year, scope types and the statuses after "new". */
    @Test
    void referenceLists() throws Exception {
        JsonNode years = get(0, "/activity/anon/grade-year");
        // Eight years, the first being the current year.
        assertEquals(8, years.size());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), years.get(0).asInt());
        assertEquals(6, get(0, "/activity/anon/scope-type").size());
        JsonNode statuses = get(0, "/activity/anon/front-status");
        assertEquals(3, statuses.size());
        // The first status listed has key 2.
        assertEquals(2, statuses.get(0).get("key").asInt());
    }

    /** P2: the hottest activities (most participants), the running ones, and the paged query of the public list. */
    @Test
    void hotRunningAndPaged() throws Exception {
        // The unique keyword makes the query below count only the two activities added here.
        String key = "门户" + System.nanoTime();
        // Status 3 is the running activity and status 2 the one not yet started; only the running
        // one may be listed as available.
        long running = post(TEACHER, "/activity/activity/add-base", Map.of("title", key + "进行中", "status", 3)).get("id").asLong();
        long waiting = post(TEACHER, "/activity/activity/add-base", Map.of("title", key + "未开始", "status", 2)).get("id").asLong();
        List<Long> available = new ArrayList<>();
        get(0, "/activity/anon/available").forEach(e -> available.add(e.get("id").asLong()));
        assertTrue(available.contains(running));
        assertFalse(available.contains(waiting));

        JsonNode hot = get(0, "/activity/anon/hot");
        // Without number, the hot list holds at most three activities.
        assertTrue(hot.size() <= 3);
        JsonNode popular = get(0, "/activity/activity/popular-activities", "pageSize", 1).get("list");
        // The check runs only when there is any popular activity; then the top popular activity
        // must also be the first hot one.
        if (popular.size() > 0) {
            assertEquals(popular.get(0).get("id").asLong(), get(0, "/activity/anon/hot", "number", 1).get(0).get("id").asLong());
        }

        // call is used so the paging goes in query parameters and the filter in the JSON body;
        // page 2 of size 1 still reports both matches.
        JsonNode page = call(0, MockMvcRequestBuilders.post("/activity/anon/query").param("pageSize", "1").param("currentPage", "2")
                .contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(Map.of("keyword", key))));
        assertEquals(2, page.get("totalCount").asInt());
        assertEquals(1, page.get("list").size());
        // Adding status 3 narrows the keyword match to the running activity alone.
        JsonNode one = post(0, "/activity/anon/query", Map.of("keyword", key, "status", 3));
        assertEquals(1, one.get("totalCount").asInt());
        assertEquals(running, one.get("list").get(0).get("id").asLong());
        assertEquals(key + "进行中", one.get("list").get(0).get("title").asText());
    }

    /**
     * Injected so the test can run a sync at a chosen point instead of waiting for it.
     */
    @Autowired
    ActivityStatisSyncTask statisSyncTask;

    @Autowired
    ActivityStatisBaseService activityStatisBaseService;

    private List<Long> hotIds() throws Exception {
        // number 1000 takes the whole list; an id that is absent gives indexOf -1.
        List<Long> ids = new ArrayList<>();
        get(0, "/activity/anon/hot", "number", 1000).forEach(e -> ids.add(e.get("id").asLong()));
        return ids;
    }

    /** P2: one run of the statistics task writes the Redis counts into the database, and the hot list follows them. */
    @Test
    void hotFollowsParticipants() throws Exception {
        long two = runningActivity("两人参与");
        long one = runningActivity("一人参与");
        // Activity two gets works from two students plus a comment by one of them; activity one
        // gets a single work.
        long opus = submit(STUDENT, two, 0, "a");
        submit(5, two, 0, "b");
        post(5, "/activity/opus/commentary/add", Map.of("activityId", two, "sourceId", opus, "sourceType", 1, "content", "好"));
        submit(6, one, 0, "c");
        // until the task runs, both rows hold what the first event wrote, and the newer activity comes first
        assertTrue(hotIds().indexOf(one) < hotIds().indexOf(two));

        // After this one run, the database rows are expected to hold the same three counts that
        // the statis endpoint reports.
        statisSyncTask.syncRedisToDb();
        for (long id : List.of(two, one)) {
            JsonNode redis = get(0, "/activity/activity/anon/statis", "id", id);
            ActivityStatisDto db = activityStatisBaseService.getByActivityId(id);
            assertEquals(List.of(redis.get("opusNumber").asInt(), redis.get("participantNumber").asInt(), redis.get("participantTime").asInt()),
                    List.of(db.getOpusNumber(), db.getParticipantNumber(), db.getParticipantTime()));
        }
        // The comment by user 5 does not add a third participant, since that user had already
        // submitted, so the count is 2.
        assertEquals(2, activityStatisBaseService.getByActivityId(two).getParticipantNumber());
        // With its larger participant count written back, the older activity now ranks ahead of
        // the newer one.
        assertTrue(hotIds().indexOf(two) < hotIds().indexOf(one));
    }
}
