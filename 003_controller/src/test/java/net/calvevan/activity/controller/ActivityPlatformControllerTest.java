/*
 * Tests the platform endpoints: adding central and branch platforms with their relations, refusing
 * duplicates, editing, listing, and switching them on and off, then the banners of a platform and
 * their order. platform builds a request body, banner adds one banner, and order renders the
 * banner list as name and orderNum pairs, so each order check compares one string. Addresses and
 * scopes carry a nanosecond run suffix so the duplicate checks meet only rows of the same test.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ActivityPlatformControllerTest extends JobTest {

    /**
     * Base path of the platform endpoints.
     */
    private static final String P = "/activity/platform";

    private static Map<String, Object> platform(String url, int type, int nature, String scope) {
        // Copied into a HashMap so callers can add fields, as the branch does with platformIds;
        // the Map.of result alone cannot be changed.
        return new HashMap<>(Map.of("name", "平台" + url, "url", url, "type", type, "platformNature", nature,
                "scope", scope, "logoPath", "logo/p.png"));
    }

    /** L1: a branch platform with its central one, refused duplicates, edit (relations replaced), list, up and down, public get. */
    @Test
    void platformLifecycle() throws Exception {
        String run = String.valueOf(System.nanoTime());
        // Type 1 and nature 1 for the central platform, 2 and 2 for the branch, which names the
        // central one as its relation.
        long central = post(TEACHER, P + "/add", platform("http://c" + run, 1, 1, "c" + run)).get("id").asLong();
        Map<String, Object> branch = platform("http://b" + run, 2, 2, "b" + run);
        branch.put("platformIds", List.of(central));
        long id = post(TEACHER, P + "/add", branch).get("id").asLong();
        // An add with the branch's address is refused with the duplicate-address message even
        // though nature and scope differ.
        assertEquals("平台地址已存在，请重新输入！", refused(TEACHER, MockMvcRequestBuilders.post(P + "/add")
                .contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(platform("http://b" + run, 2, 3, "x")))));
        // A new address with the branch's type, nature and scope is refused with the
        // duplicate-region message.
        assertEquals("该区域平台已存在，请重新输入！", refused(TEACHER, MockMvcRequestBuilders.post(P + "/add")
                .contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(platform("http://x" + run, 2, 2, "b" + run)))));

        JsonNode got = get(TEACHER, P + "/back-get", "id", id);
        assertEquals("http://localhost:8080/files/logo/p.png", got.get("logoUrl").asText());
        assertEquals(1, got.get("relationPlatforms").size());
        assertEquals(central, got.get("relationPlatforms").get(0).get("id").asLong());
        // path gives a missing node of size 0 when the field is absent, so the central platform,
        // which has no relations, reads as 0 without a null check.
        assertEquals(0, get(TEACHER, P + "/back-get", "id", central).path("relationPlatforms").size());

        // An empty platformIds removes the relation, and the scope, not sent, is kept.
        assertEquals(1, post(TEACHER, P + "/back-update", Map.of("id", id, "name", "分平台", "platformIds", List.of())).asInt());
        got = get(TEACHER, P + "/back-get", "id", id);
        assertEquals("分平台", got.get("name").asText());
        assertEquals("b" + run, got.get("scope").asText());
        assertEquals(0, got.path("relationPlatforms").size());
        // Sending the central id again restores the relation.
        post(TEACHER, P + "/back-update", Map.of("id", id, "platformIds", List.of(central)));
        assertEquals(1, get(TEACHER, P + "/back-get", "id", id).get("relationPlatforms").size());

        // The two newest platforms fill the first page of two, the branch, made last, ahead of the
        // central one.
        JsonNode page = get(TEACHER, P + "/back-list-page", "currentPage", 1, "pageSize", 2);
        assertEquals(2, page.size());
        assertEquals(id, page.get(0).get("id").asLong());
        assertEquals(central, page.get(1).get("id").asLong());
        assertEquals(1, get(TEACHER, P + "/back-list-page", "scope", "c" + run).size());

        // back-upper sets status 1 and back-lower 2; the public get by address returns the
        // platform in either status unless a status filter is given, and then null on a mismatch.
        assertEquals(1, get(TEACHER, P + "/back-upper", "id", id).asInt());
        JsonNode pub = get(0, P + "/get", "url", "http://b" + run);
        assertEquals(id, pub.get("id").asLong());
        assertEquals(1, pub.get("status").asInt());
        assertEquals("http://localhost:8080/files/logo/p.png", pub.get("logoUrl").asText());
        assertEquals(1, get(TEACHER, P + "/back-lower", "id", id).asInt());
        assertEquals(2, get(0, P + "/get", "url", "http://b" + run).get("status").asInt());
        assertEquals(id, get(0, P + "/get", "url", "http://b" + run, "status", 2).get("id").asLong());
        assertNull(get(0, P + "/get", "url", "http://b" + run, "status", 1));
    }

    private long banner(long platform, String name, int order) throws Exception {
        return post(TEACHER, P + "/add-banner", Map.of("platformId", platform, "name", name, "orderNum", order,
                "imgPath", "banner/" + name + ".png", "linkUrl", "http://l/" + name)).get("id").asLong();
    }

    private String order(long platform) throws Exception {
        StringBuilder s = new StringBuilder();
        // Each banner renders as its name followed by its orderNum, space-separated; the trim
        // drops the last space, giving for example "a1 b2 c3".
        for (JsonNode b : get(0, P + "/back-list-banner", "platformId", platform)) {
            s.append(b.get("name").asText()).append(b.get("orderNum").asInt()).append(' ');
        }
        return s.toString().trim();
    }

    /** L2: banners listed in order, moved up and down (swapping with the neighbour), edited, deleted (those after close the gap). */
    @Test
    void bannerOrder() throws Exception {
        String run = String.valueOf(System.nanoTime());
        long platform = post(TEACHER, P + "/add", platform("http://n" + run, 1, 1, "n" + run)).get("id").asLong();
        long a = banner(platform, "a", 1);
        banner(platform, "b", 2);
        long c = banner(platform, "c", 3);
        assertEquals("a1 b2 c3", order(platform));
        assertEquals("http://localhost:8080/files/banner/a.png", get(0, P + "/back-list-banner", "platformId", platform).get(0).get("imgUrl").asText());

        // banner-up on c at 3 swaps it with b at 2; banner-down on a at 1 then swaps it with c,
        // now at 2.
        assertEquals("更新成功", get(TEACHER, P + "/banner-up", "id", c, "orderNum", 3, "platformId", platform).asText());
        assertEquals("a1 c2 b3", order(platform));
        get(TEACHER, P + "/banner-down", "id", a, "orderNum", 1, "platformId", platform);
        assertEquals("c1 a2 b3", order(platform));

        // Renaming a leaves it at position 2.
        assertEquals(1, post(TEACHER, P + "/update-banner", Map.of("id", a, "name", "d")).asInt());
        assertEquals("c1 d2 b3", order(platform));
        // c at 1 goes, and d and b move up from 2 and 3 to 1 and 2.
        assertEquals(1, get(TEACHER, P + "/del-banner", "id", c).asInt());
        assertEquals("d1 b2", order(platform));
    }

    /** L2: deleting a banner closes the gap on its own platform and leaves the others' order alone. */
    @Test
    void deleteBannerOfOnePlatform() throws Exception {
        String run = String.valueOf(System.nanoTime());
        long p = post(TEACHER, P + "/add", platform("http://p" + run, 1, 1, "p" + run)).get("id").asLong();
        long c = post(TEACHER, P + "/add", platform("http://q" + run, 1, 1, "q" + run)).get("id").asLong();
        long first = banner(p, "a", 1);
        banner(p, "b", 2);
        banner(p, "c", 3);
        // The second platform's banners 1 and 2 must keep their numbers after the first platform's
        // banner 1 is deleted.
        banner(c, "x", 1);
        banner(c, "y", 2);
        get(TEACHER, P + "/del-banner", "id", first);
        assertEquals("b1 c2", order(p));
        assertEquals("x1 y2", order(c));
    }
}
