/*
 * Drives the theme template endpoints as the teacher: creating, editing, listing, putting up and
 * deleting templates, their requirement with classifies, pictures, book resources by grade, and
 * classifies on their own. The template helper adds a template for month 3 and returns its id. The
 * classify helper builds one classify body, where id 0 means a new classify. Classifies are kept
 * by source id and type, type 1 for a template and type 2 for an activity, and the last test shows
 * that deleting one leaves the other's rows under the same id in place.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;

class ThemeTemplateControllerTest extends JobTest {

    private static final String T = "/activity/theme-template";
    /**
     * The text that add-require, add-resource and add-classify return on success.
     */
    private static final String OK = "更新成功";

    private long template(String title) throws Exception {
        // add-base without an id creates a template; sent again with an id, it edits that
        // template.
        return post(TEACHER, T + "/add-base", Map.of("title", title, "month", 3, "sortFlag", 1)).get("id").asLong();
    }

    private static Map<String, Object> classify(long id, long sourceId, String name, List<Integer> formats, List<Integer> grades) {
        // The intro is derived from the name, so an edit that leaves intro out can be checked
        // against it, as in the classify edit test.
        return Map.of("id", id, "type", 1, "sourceId", sourceId, "name", name, "intro", name + "说明", "formats", formats, "grades", grades);
    }

    /** T1: create, read, list newest first, requirement with its classifies (replaced on save), put up, delete with all that hangs on it. */
    @Test
    void templateLifecycle() throws Exception {
        long id = template("春天");
        JsonNode got = get(TEACHER, T + "/get", "id", id);
        assertEquals("春天", got.get("title").asText());
        assertEquals(TEACHER, got.get("createrId").asLong());
        // a second add-base with the id edits the same template
        post(TEACHER, T + "/add-base", Map.of("id", id, "title", "春天2"));
        assertEquals("春天2", get(TEACHER, T + "/get", "id", id).get("title").asText());
        long newer = template("夏天");
        // list-page answers with a plain array, newest first, so the second template added comes
        // before the first.
        JsonNode page = get(TEACHER, T + "/list-page", "currentPage", 1, "pageSize", 2);
        assertEquals(2, page.size());
        assertEquals(newer, page.get(0).get("id").asLong());
        assertEquals(id, page.get(1).get("id").asLong());

        // A classify with id 0 inside the requirement is created along with it.
        assertEquals(OK, post(TEACHER, T + "/add-require", Map.of("id", id, "intro", "要求",
                "classifyParams", List.of(classify(0, id, "诗歌", List.of(1, 2), List.of(3, 4))))).asText());
        JsonNode require = get(TEACHER, T + "/get-require", "id", id);
        assertEquals("要求", require.get("intro").asText());
        assertEquals("春天2", require.get("title").asText());
        JsonNode c = require.get("classifyParams").get(0);
        assertEquals(1, require.get("classifyParams").size());
        assertEquals("诗歌", c.get("name").asText());
        // Formats and grades are compared as JSON text, so both order and content count.
        assertEquals("[1,2]", c.get("formats").toString());
        assertEquals("[3,4]", c.get("grades").toString());
        // saving again with the classify's id renames it and replaces its formats and grades
        long cid = c.get("id").asLong();
        post(TEACHER, T + "/add-require", Map.of("id", id, "classifyParams", List.of(classify(cid, id, "童谣", List.of(3), List.of(5)))));
        c = get(TEACHER, T + "/get-require", "id", id).get("classifyParams");
        assertEquals(1, c.size());
        // The id is unchanged, so saving with the classify's id edits it in place rather than
        // adding a second one.
        assertEquals(cid, c.get(0).get("id").asLong());
        assertEquals("童谣", c.get(0).get("name").asText());
        assertEquals("[3]", c.get(0).get("formats").toString());
        assertEquals("[5]", c.get(0).get("grades").toString());
        // the other template is untouched; an empty list drops the classifies
        assertEquals(0, get(TEACHER, T + "/list-classify", "sourceId", newer, "type", 1).size());
        // An empty classify list removes every classify of this template.
        post(TEACHER, T + "/add-require", Map.of("id", id, "classifyParams", List.of()));
        assertEquals(0, get(TEACHER, T + "/list-classify", "sourceId", id, "type", 1).size());

        // A classify and a book resource are added again so the delete below can be seen to take
        // them away as well.
        post(TEACHER, T + "/add-require", Map.of("id", id, "classifyParams", List.of(classify(0, id, "散文", List.of(1), List.of(1)))));
        post(TEACHER, "/activity/theme-template/add-resource", Map.of("id", id, "grade", 3,
                "bookAddParams", List.of(Map.of("templateId", id, "bookId", 1, "grade", 3))));
        // upper answers 1, and the template then reads status 1 with its title intact.
        assertEquals(1, get(TEACHER, T + "/upper", "id", id).asInt());
        got = get(TEACHER, T + "/get", "id", id);
        assertEquals(1, got.get("status").asInt());
        assertEquals("春天2", got.get("title").asText());

        // del answers 1; afterwards the template reads null and its classifies and resources are
        // empty.
        assertEquals(1, get(TEACHER, T + "/del", "id", id).asInt());
        assertNull(get(TEACHER, T + "/get", "id", id));
        assertEquals(0, get(TEACHER, T + "/list-classify", "sourceId", id, "type", 1).size());
        assertEquals(0, get(TEACHER, T + "/list-resource-page", "templateId", id).size());
        // With the first template gone, the newer one heads the list.
        assertEquals(newer, get(TEACHER, T + "/list-page", "currentPage", 1, "pageSize", 1).get(0).get("id").asLong());
    }

    /** T2: a picture replaces the one of its type, the cover shows in the list; resources are replaced by grade, paged, edited, deleted. */
    @Test
    void picturesAndResources() throws Exception {
        long id = template("秋天");
        // Two type-4 pictures: the second replaces the first, so only two pictures remain in all,
        // this cover and the type-1 one.
        post(TEACHER, T + "/add-picture", Map.of("templateId", id, "type", 4, "imgPath", "tpl/old.jpg", "createrId", TEACHER));
        long cover = post(TEACHER, T + "/add-picture", Map.of("templateId", id, "type", 4, "imgPath", "tpl/cover.jpg", "createrId", TEACHER)).get("id").asLong();
        post(TEACHER, T + "/add-picture", Map.of("templateId", id, "type", 1, "month", 9, "imgPath", "http://cdn/x.jpg", "createrId", TEACHER));
        JsonNode pictures = get(TEACHER, T + "/pictures-by-param", "templateId", id);
        assertEquals(2, pictures.size());
        // The cover is expected first in the list.
        assertEquals(cover, pictures.get(0).get("id").asLong());
        // A stored relative path is given the configured file base URL, while a full http URL is
        // returned unchanged.
        assertEquals("http://localhost:8080/files/tpl/cover.jpg", pictures.get(0).get("imgUrl").asText());
        assertEquals("http://cdn/x.jpg", pictures.get(1).get("imgUrl").asText());
        assertEquals(1, get(TEACHER, T + "/pictures-by-param", "templateId", id, "type", 1).size());
        // The list shows this template's cover; it is the newest template, so page 1 of size 1
        // holds it.
        assertEquals("http://localhost:8080/files/tpl/cover.jpg",
                get(TEACHER, T + "/list-page", "currentPage", 1, "pageSize", 1).get(0).get("coverUrl").asText());

        // Grade 3 gets books 1 and 2 in one call.
        assertEquals(OK, post(TEACHER, T + "/add-resource", Map.of("id", id, "grade", 3, "bookAddParams",
                List.of(Map.of("templateId", id, "bookId", 1, "grade", 3), Map.of("templateId", id, "bookId", 2, "grade", 3)))).asText());
        post(TEACHER, T + "/add-resource", Map.of("id", id, "grade", 4, "bookAddParams", List.of(Map.of("templateId", id, "bookId", 1, "grade", 4))));
        JsonNode grade3 = get(TEACHER, T + "/list-resource-page", "templateId", id, "grade", 3);
        assertEquals(2, grade3.size());
        // Name and cover URL come from the record of book 1.
        assertEquals("西游记", grade3.get(0).get("name").asText());
        assertEquals("http://localhost:8080/files/book/1/cover.jpg", grade3.get(0).get("bookCoverUrl").asText());
        // Without a grade filter there are three resources, so page 2 of size 2 holds one.
        assertEquals(1, get(TEACHER, T + "/list-resource-page", "templateId", id, "currentPage", 2, "pageSize", 2).size());
        // replacing grade 3 leaves grade 4 alone
        post(TEACHER, T + "/add-resource", Map.of("id", id, "grade", 3, "bookAddParams", List.of(Map.of("templateId", id, "bookId", 1, "grade", 3))));
        assertEquals(1, get(TEACHER, T + "/list-resource-page", "templateId", id, "grade", 3).size());
        long four = get(TEACHER, T + "/list-resource-page", "templateId", id, "grade", 4).get(0).get("id").asLong();
        // update-resource changes the book of the grade-4 resource and answers 1.
        assertEquals(1, post(TEACHER, T + "/update-resource", Map.of("id", four, "bookId", 2, "grade", 4)).asInt());
        assertEquals(2, get(TEACHER, T + "/list-resource-page", "templateId", id, "grade", 4).get(0).get("bookId").asLong());
        assertEquals(1, get(TEACHER, T + "/del-resource", "id", four).asInt());
        // After deleting the grade-4 resource, only the grade-3 one remains.
        assertEquals(1, get(TEACHER, T + "/list-resource-page", "templateId", id).size());
    }

    /** T3: a classify with formats and grades, read through both controllers, edited (name only, formats added) and deleted. */
    @Test
    void classifies() throws Exception {
        long id = template("冬天");
        assertEquals(OK, post(TEACHER, T + "/add-classify", classify(0, id, "漫画", List.of(1), List.of(2))).asText());
        JsonNode list = get(TEACHER, T + "/list-classify", "sourceId", id, "type", 1);
        assertEquals(1, list.size());
        long cid = list.get(0).get("id").asLong();
        assertEquals(TEACHER, list.get(0).get("createrId").asLong());
        assertEquals("[1]", list.get(0).get("formats").toString());
        // Both controllers must return the same classify list for this source and type.
        assertEquals(list, get(TEACHER, "/activity/opus-classify/get-detail", "sourceId", id, "type", 1));
        // another type under the same source is kept apart
        assertEquals(0, get(TEACHER, T + "/list-classify", "sourceId", id, "type", 2).size());

        // The edit leaves out intro and grades and sends formats [2]. Intro and grades are kept,
        // and formats becomes [1,2], so here formats are added to rather than replaced, unlike a
        // save through add-require.
        post(TEACHER, T + "/add-classify", Map.of("id", cid, "type", 1, "sourceId", id, "name", "绘本", "formats", List.of(2)));
        JsonNode edited = get(TEACHER, "/activity/opus-classify/get-detail", "id", cid, "type", 1).get(0);
        assertEquals("绘本", edited.get("name").asText());
        assertEquals("漫画说明", edited.get("intro").asText());
        assertEquals("[1,2]", edited.get("formats").toString());
        assertEquals("[2]", edited.get("grades").toString());

        // del-classify answers 1, and nothing is left for the source.
        assertEquals(1, get(TEACHER, T + "/del-classify", "id", cid, "type", 1).asInt());
        assertEquals(0, get(TEACHER, T + "/list-classify", "sourceId", id, "type", 1).size());
    }

    private String classifies(long sourceId, int type) throws Exception {
        // Concatenates each classify's name, formats and grades; a classify named X with formats
        // [1] and grades [2] gives X[1][2], and no classifies give an empty string.
        StringBuilder s = new StringBuilder();
        for (JsonNode c : get(TEACHER, T + "/list-classify", "sourceId", sourceId, "type", type)) {
            s.append(c.get("name").asText()).append(c.get("formats")).append(c.get("grades"));
        }
        return s.toString();
    }

    /** T1/A1: a template and an activity of the same id (type 1 and 2 under one source id) each save and delete only their own classifies. */
    @Test
    void templateAndActivityOfOneId() throws Exception {
        long template = template("同号");
        // A type-2 classify under the template's id must survive the template clearing its own
        // classifies and being deleted.
        post(TEACHER, T + "/add-classify", Map.of("type", 2, "sourceId", template, "name", "活动", "formats", List.of(1), "grades", List.of(2)));
        post(TEACHER, T + "/add-require", Map.of("id", template, "classifyParams", List.of()));
        get(TEACHER, T + "/del", "id", template);
        assertEquals("活动[1][2]", classifies(template, 2));

        long activity = runningActivity("同号");
        // The mirror case: a type-1 classify under the activity's id must survive the activity's
        // require save and delete.
        post(TEACHER, T + "/add-classify", classify(0, activity, "模板", List.of(3), List.of(4)));
        post(TEACHER, "/activity/activity/add-require", Map.of("id", activity));
        get(TEACHER, "/activity/activity/del", "idParam", activity);
        assertEquals("模板[3][4]", classifies(activity, 1));
    }
}
