package net.calvevan.activity;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The program as it runs, against MariaDB and Redis on this machine and an embedded Kafka broker. Requests name
 * their user in the userId header, as the sign-in stand-in reads it; the stand-ins' seed has teacher 3 and
 * students 4, 5 (class 1) and 6 (class 2) of school 1.
 */
@SpringBootTest
@AutoConfigureMockMvc
@EmbeddedKafka(partitions = 1, bootstrapServersProperty = "spring.kafka.bootstrap-servers")
public abstract class JobTest {

    protected static final long TEACHER = 3;
    protected static final long STUDENT = 4;

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper json;

    /** GET as the user, query parameters in pairs; answers the JSON body. */
    protected JsonNode get(long user, String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return call(user, request);
    }

    /** POST of a JSON body as the user. */
    protected JsonNode post(long user, String url, Object body) throws Exception {
        return call(user, postJson(url, body));
    }

    protected JsonNode call(long user, MockHttpServletRequestBuilder request) throws Exception {
        if (user > 0) {
            request.header("userId", user);
        }
        MockHttpServletResponse response = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse();
        String body = response.getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        // a String a controller answers comes as plain text
        boolean text = response.getContentType() != null && MediaType.TEXT_PLAIN.isCompatibleWith(MediaType.valueOf(response.getContentType()));
        return body.isEmpty() ? null : text ? TextNode.valueOf(body) : json.readTree(body);
    }

    /** The body of the answer as text, for endpoints that answer a plain string. */
    protected String raw(long user, MockHttpServletRequestBuilder request) throws Exception {
        JsonNode answer = call(user, request);
        return answer == null ? "" : answer.isTextual() ? answer.asText() : answer.toString();
    }

    /** The HTTP status of the answer, for error paths. */
    protected int statusOf(long user, MockHttpServletRequestBuilder request) throws Exception {
        if (user > 0) {
            request.header("userId", user);
        }
        return mvc.perform(request).andReturn().getResponse().getStatus();
    }

    /** The message of a request the program refuses (HTTP 400). */
    protected String refused(long user, MockHttpServletRequestBuilder request) throws Exception {
        if (user > 0) {
            request.header("userId", user);
        }
        return json.readTree(mvc.perform(request).andExpect(status().isBadRequest()).andReturn().getResponse()
                .getContentAsString(java.nio.charset.StandardCharsets.UTF_8)).path("message").asText();
    }

    /** A JSON POST request, for raw, statusOf and refused. */
    protected MockHttpServletRequestBuilder postJson(String url, Object body) throws Exception {
        return MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body));
    }

    /** A published activity of the teacher, made as the program does: base (begun in 2020), scope, publish. */
    protected long activity(String title, String endTime, int scopeType, String scopeId) throws Exception {
        long id = post(TEACHER, "/activity/activity/add-base", java.util.Map.of("title", title, "coverPath", "act/cover.jpg",
                "beginTime", "2020-01-01 00:00:00", "endTime", endTime)).get("id").asLong();
        post(TEACHER, "/activity/activity/add-scope", java.util.Map.of("activityId", id, "scopeTypeId", scopeType, "scopeId", scopeId));
        get(TEACHER, "/activity/activity/set-available", "idParam", id);
        return id;
    }

    /** A running activity of the teacher for school 1. */
    protected long runningActivity(String title) throws Exception {
        return activity(title, "2099-01-01 00:00:00", 4, "1");
    }

    /** A work the student submits to the activity (topic 0 for none); answers its id. */
    protected long submit(long student, long activityId, long topicId, String title) throws Exception {
        return post(student, "/activity/opus/add", java.util.Map.of("activityId", activityId, "topicId", topicId,
                "title", title, "content", "<p>" + title + "</p>")).get("id").asLong();
    }
}
