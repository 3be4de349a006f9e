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
        return call(user, MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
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
}
