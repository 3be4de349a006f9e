// Stand-in for the platform's JsonUtil (com.we.core.common.util), over fastjson.
package com.we.core.common.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtil {

    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }

    /** Missing or bad JSON gives null. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return Util.isEmpty(json) ? null : JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> fromJsonAsList(Class<T> type, String json) {
        return Util.isEmpty(json) ? null : JSON.parseArray(json, type);
    }
}
