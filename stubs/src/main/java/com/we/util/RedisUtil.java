// Stand-in for the platform's RedisUtil (com.we.util): JSON values kept under a key with an expiry.
package com.we.util;

import com.we.core.common.util.JsonUtil;
import com.we.core.redis.IRedisDao;

import java.util.List;

public class RedisUtil {

    public static <T> List<T> getObjectListValue(IRedisDao redisDao, String key, Class<T> type) {
        return JsonUtil.fromJsonAsList(type, redisDao.get(key));
    }

    public static <T> T getObjectValue(IRedisDao redisDao, String key, Class<T> type) {
        return JsonUtil.fromJson(redisDao.get(key), type);
    }

    public static void setKeyValue(IRedisDao redisDao, String key, String value, int expireSeconds) {
        redisDao.set(key, value);
        redisDao.expire(key, expireSeconds);
    }
}
