/*
 * Runs the activity-book endpoints end to end as the teacher. The test makes an activity with
 * add-base alone, adds books one by one and in a batch, and checks listing by grade and the
 * distinct grades. It then edits one row and deletes rows one by one and in a batch, checking the
 * count answered at each step.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;

class ActivityBookControllerTest extends JobTest {

    /**
     * Base path of the activity-book endpoints.
     */
    private static final String B = "/activity/activity-book";

    /**
     * Lists every book row of the activity, with no grade filter.
     */
    private JsonNode books(long activityId) throws Exception {
        return get(TEACHER, "/activity/activity/get-books-page", "activityId", activityId);
    }

    /** A9: books added one by one and in a batch, edited, and deleted one by one and in a batch. */
    @Test
    void activityBooks() throws Exception {
        // nanoTime gives each run's title its own value in a shared database.
        long id = post(TEACHER, "/activity/activity/add-base", Map.of("title", "books" + System.nanoTime())).get("id").asLong();
        assertEquals("更新成功", post(TEACHER, B + "/add", Map.of("activityId", id, "bookId", 1, "grade", 2)).asText());
        // Adds books 1 and 7 at grade 5, so the activity has three rows: book 1 at grade 2, and
        // books 1 and 7 at grade 5.
        post(TEACHER, B + "/add-batch", Map.of("activityId", id, "bookIds", List.of(1, 7), "grade", 5));
        // without an activity or books a batch adds nothing
        post(TEACHER, B + "/add-batch", Map.of("bookIds", List.of(1), "grade", 5));
        // An empty book list is also a no-op; the count below stays 3.
        post(TEACHER, B + "/add-batch", Map.of("activityId", id, "bookIds", List.of(), "grade", 5));
        JsonNode books = books(id);
        // One single add plus two batch rows.
        assertEquals(3, books.size());
        // Filtering by grade 5 leaves the two batch rows.
        assertEquals(2, get(TEACHER, "/activity/activity/get-books-page", "activityId", id, "grade", 5).size());
        // The distinct grades come back in ascending order as a JSON array.
        assertEquals("[2,5]", get(TEACHER, "/activity/activity/get-grades", "activityId", id).toString());

        // First listed row; either row of book 1 satisfies the bookId check after the edit.
        long first = books.get(0).get("id").asLong();
        // Posts only the grade; the next assertions show the row keeps its activity and book.
        post(TEACHER, B + "/update", Map.of("id", first, "grade", 6));
        JsonNode edited = get(TEACHER, "/activity/activity/get-books-page", "activityId", id, "grade", 6);
        assertEquals(1, edited.size());
        assertEquals(1, edited.get(0).get("bookId").asLong());
        assertEquals(id, edited.get(0).get("activityId").asLong());

        // Deleting answers the affected row count: 1 now, and 0 when the same id is deleted again.
        assertEquals(1, get(TEACHER, B + "/del", "id", first).asInt());
        assertEquals(2, books(id).size());
        assertEquals(0, get(TEACHER, B + "/del", "id", first).asInt());
        // The two rows that came after the deleted one in the first listing.
        List<Long> rest = List.of(books.get(1).get("id").asLong(), books.get(2).get("id").asLong());
        // The batch delete also answers the count removed, here 2, leaving the activity with no
        // books.
        assertEquals(2, post(TEACHER, B + "/del-batch", Map.of("ids", rest)).asInt());
        assertEquals(0, books(id).size());
        // An empty id list removes nothing and answers 0.
        assertEquals(0, post(TEACHER, B + "/del-batch", Map.of("ids", List.of())).asInt());
    }
}
