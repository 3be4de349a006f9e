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

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class PortalControllerTest extends JobTest {

    /** P1: grade years count back from this year, scope types and the statuses after "new". */
    @Test
    void referenceLists() throws Exception {
        JsonNode years = get(0, "/activity/anon/grade-year");
        assertEquals(8, years.size());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), years.get(0).asInt());
        assertEquals(6, get(0, "/activity/anon/scope-type").size());
        JsonNode statuses = get(0, "/activity/anon/front-status");
        assertEquals(3, statuses.size());
        assertEquals(2, statuses.get(0).get("key").asInt());
    }

    /** P2: the hottest activities (most participants), the running ones, and the paged query of the public list. */
    @Test
    void hotRunningAndPaged() throws Exception {
        String key = "门户" + System.nanoTime();
        long running = post(TEACHER, "/activity/activity/add-base", Map.of("title", key + "进行中", "status", 3)).get("id").asLong();
        long waiting = post(TEACHER, "/activity/activity/add-base", Map.of("title", key + "未开始", "status", 2)).get("id").asLong();
        List<Long> available = new ArrayList<>();
        get(0, "/activity/anon/available").forEach(e -> available.add(e.get("id").asLong()));
        assertTrue(available.contains(running));
        assertFalse(available.contains(waiting));

        JsonNode hot = get(0, "/activity/anon/hot");
        assertTrue(hot.size() <= 3);
        JsonNode popular = get(0, "/activity/activity/popular-activities", "pageSize", 1).get("list");
        if (popular.size() > 0) {
            assertEquals(popular.get(0).get("id").asLong(), get(0, "/activity/anon/hot", "number", 1).get(0).get("id").asLong());
        }

        JsonNode page = call(0, MockMvcRequestBuilders.post("/activity/anon/query").param("pageSize", "1").param("currentPage", "2")
                .contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(Map.of("keyword", key))));
        assertEquals(2, page.get("totalCount").asInt());
        assertEquals(1, page.get("list").size());
        JsonNode one = post(0, "/activity/anon/query", Map.of("keyword", key, "status", 3));
        assertEquals(1, one.get("totalCount").asInt());
        assertEquals(running, one.get("list").get(0).get("id").asLong());
        assertEquals(key + "进行中", one.get("list").get(0).get("title").asText());
    }
}
