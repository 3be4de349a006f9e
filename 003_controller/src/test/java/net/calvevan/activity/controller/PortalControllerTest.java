package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Calendar;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;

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
}
