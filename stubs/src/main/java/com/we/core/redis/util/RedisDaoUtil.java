// Stand-in for the platform's RedisDaoUtil (com.we.core.redis.util): the same helpers as com.we.util.RedisUtil.
package com.we.core.redis.util;

import com.we.util.RedisUtil;

public class RedisDaoUtil extends RedisUtil {
}
