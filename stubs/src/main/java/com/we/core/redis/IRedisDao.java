// Stand-in for the platform's Redis access (com.we.core.redis): the Redis commands the project uses.
package com.we.core.redis;

import java.util.Map;

public interface IRedisDao {

    boolean exists(String key);

    Long del(String key);

    String get(String key);

    String set(String key, String value);

    Long expire(String key, int seconds);

    Map<String, String> hgetAll(String key);

    String hmset(String key, Map<String, String> hash);

    Long hset(String key, String field, String value);

    Long hincrBy(String key, String field, long increment);
}
