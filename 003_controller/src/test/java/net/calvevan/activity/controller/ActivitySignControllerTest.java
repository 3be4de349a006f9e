/*
 * Drives the sign-up endpoints under /activity/sign through MockMvc and checks their answers
 * against rows the test writes or reads directly through JdbcTemplate. sign builds the JSON
 * sign-up body used by both tests, while xlsx and upload build the multipart workbook that the
 * name-list test sends. Each test derives its city code and user id from System.nanoTime, so its
 * activities and sign-ups stay apart from those of the other test and of earlier runs against the
 * same database.
 */
package net.calvevan.activity.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import net.calvevan.activity.JobTest;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ActivitySignControllerTest extends JobTest {

    /**
     * Base path joined to every endpoint path below.
     */
    private static final String S = "/activity/sign";
    /**
     * An end time far ahead keeps activities made with it running; the ended case passes a past
     * time instead.
     */
    private static final String FUTURE = "2099-01-01 00:00:00";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Age and school are fixed; only city, user, name and tel vary, and name and tel are what the
     * name-list test changes to hit or miss a listed row.
     */
    private MockHttpServletRequestBuilder sign(String city, long user, String name, String tel) throws Exception {
        return MockMvcRequestBuilders.post(S + "/userSignActivity").contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(
                Map.of("city", city, "userId", user, "name", name, "tel", tel, "age", 9, "school", "西湖实验小学")));
    }

    /** S1: the city's running activity, sign-up once per user, free or charged, refused without activity or after its end. */
    @Test
    void signUp() throws Exception {
        // The nanoTime suffix gives a city with no activity yet, so the first lookup below finds
        // nothing.
        String city = "c" + System.nanoTime();
        // The modulo keeps the id under about one billion and the offset keeps it at least 1000;
        // for example nanoTime ending in 123456789 gives 123457789, and user + 1 and user + 2 stay
        // distinct from it.
        long user = System.nanoTime() % 1_000_000_000L + 1000;
        // Before any activity exists in the city, the answer holds an empty activityId and
        // signType 2.
        JsonNode none = get(TEACHER, S + "/getSignTypeByUser", "userId", user);
        assertEquals("", none.get("activityId").asText());
        assertEquals(2, none.get("signType").asInt());

        // The sign-up finds this activity by the city alone, so no activity id is passed in the
        // request.
        long id = activity("报名", FUTURE, 2, city);
        assertEquals(id, call(TEACHER, sign(city, user, "李明", "138")).get("activityId").asLong());
        // A second sign-up by the same user is refused rather than adding a row.
        assertEquals("此用户已报名！", refused(TEACHER, sign(city, user, "李明", "138")));
        JsonNode type = get(TEACHER, S + "/getSignTypeByUser", "userId", user);
        assertEquals(id, type.get("activityId").asLong());
        // The free sign-up reports signType 1; after the fee is set, the next user's sign-up
        // reports 2, the same value as with no sign-up at all.
        assertEquals(1, type.get("signType").asInt());
        // no endpoint sets the fee: set it as the platform's back office would
        jdbc.update("UPDATE activity SET charge_money = 9.9 WHERE id = ?", id);
        call(TEACHER, sign(city, user + 1, "张华", "139"));
        assertEquals(2, get(TEACHER, S + "/getSignTypeByUser", "userId", user + 1).get("signType").asInt());

        // The prefixed city has no activity, so the sign-up is refused.
        assertEquals("暂无活动！", refused(TEACHER, sign("x" + city, user + 2, "陈静", "137")));
        String old = "o" + city;
        activity("已结束", "2021-01-01 00:00:00", 2, old);
        // A city whose only activity ended is refused with a different message than a city with
        // none.
        assertEquals("活动已结束！", refused(TEACHER, sign(old, user + 2, "陈静", "137")));

        JsonNode info = get(TEACHER, S + "/getActivityInfo", "activityId", id);
        assertEquals("报名", info.get("title").asText());
        // The cover path comes back as a full URL rather than as stored.
        assertEquals("http://localhost:8080/files/act/cover.jpg", info.get("coverPath").asText());
        assertEquals("2099-01-01 00:00:00", info.get("endTime").asText());
        // The fee written directly into the table shows up in the info answer.
        assertEquals(9.9, info.get("chargeMoney").asDouble());

        // the institutions of a city come from the platform's data
        jdbc.update("INSERT INTO activity_org (city_code, org_name, org_code) VALUES (?, '少年宫', 'org1')", city);
        // The institutions are looked up by city code; another code yields an empty list, not an
        // error.
        JsonNode orgs = get(TEACHER, S + "/getMechanismByCityCode", "code", city);
        assertEquals(1, orgs.size());
        assertEquals("少年宫", orgs.get(0).get("orgName").asText());
        assertEquals(0, get(TEACHER, S + "/getMechanismByCityCode", "code", "x" + city).size());
    }

    /**
     * Builds an .xlsx in memory with the fixed header row first and one row per argument, each
     * split on commas into text cells.
     */
    private static byte[] xlsx(String... rows) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            String[] all = new String[rows.length + 1];
            all[0] = "城市,区,学校,姓名,电话,年龄,机构,指导老师";
            System.arraycopy(rows, 0, all, 1, rows.length);
            for (int r = 0; r < all.length; r++) {
                Row row = sheet.createRow(r);
                // The -1 limit keeps trailing empty fields, so "a,b,," gives four cells instead of
                // two and blank cells stay in their columns.
                String[] cells = all[r].split(",", -1);
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            // The workbook must be written before the stream is read, and both are closed when the
            // try block ends.
            book.write(out);
            return out.toByteArray();
        }
    }

    /**
     * The content type is generic, so the server can only judge the file by its name and by
     * whether it parses.
     */
    private MockHttpServletRequestBuilder upload(long activityId, String fileName, byte[] content) {
        return MockMvcRequestBuilders.multipart(S + "/uploadSignUpName").file(new MockMultipartFile("file", fileName,
                "application/octet-stream", content)).param("activityId", String.valueOf(activityId));
    }

    /** S2: an uploaded name list limits the sign-up to its names; a new upload replaces it; only excel files are taken. */
    @Test
    void nameList() throws Exception {
        String city = "n" + System.nanoTime();
        long user = System.nanoTime() % 1_000_000_000L + 1000;
        long id = activity("名单", FUTURE, 2, city);
        // The second row leaves age, institution and teacher empty to test blank cells.
        assertTrue(call(TEACHER, upload(id, "names.xlsx", xlsx("杭州,西湖,西湖实验小学,王五,139,10,少年宫,赵老师",
                "杭州,西湖,西湖实验小学,赵六,136,,,"))).asBoolean());
        // An upload marks the activity with upload_type 1, which turns on the list check at
        // sign-up.
        assertEquals(1, jdbc.queryForObject("SELECT upload_type FROM activity WHERE id = ?", Integer.class, id));
        // An empty age cell is stored as 0.
        assertEquals(0, jdbc.queryForObject("SELECT age FROM activity_sign_name WHERE activity_id = ? AND name = '赵六' AND delete_mark = 0",
                Integer.class, id));
        // The name alone is not enough; the phone number must match the listed row too.
        assertEquals("此用户不在资格表单中！", refused(TEACHER, sign(city, user, "王五", "000")));
        assertEquals(id, call(TEACHER, sign(city, user, "王五", "139")).get("activityId").asLong());

        // A .xls name with .xlsx content is accepted, and the new list replaces the old one.
        call(TEACHER, upload(id, "names.xls", xlsx("杭州,西湖,西湖实验小学,孙七,135,11,少年宫,赵老师")));
        // A person only on the replaced list is no longer eligible.
        assertEquals("此用户不在资格表单中！", refused(TEACHER, sign(city, user + 1, "赵六", "136")));
        call(TEACHER, sign(city, user + 1, "孙七", "135"));
        // A wrong extension is refused before the content is read.
        assertEquals("必须上传excel文件", refused(TEACHER, upload(id, "names.csv", "a,b".getBytes())));
        // a file that is no workbook is refused and the list stays
        assertEquals("excel文件读取失败", refused(TEACHER, upload(id, "names.xlsx", "a,b".getBytes())));
        // Neither refused upload touched the list: only the one row of the second upload remains.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM activity_sign_name WHERE activity_id = ? AND delete_mark = 0",
                Integer.class, id));
    }
}
