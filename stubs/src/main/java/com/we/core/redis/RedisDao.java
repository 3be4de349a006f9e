// Stand-in for the platform's RedisDao (com.we.core.redis): IRedisDao over a Jedis pool.
package com.we.core.redis;

import java.util.Map;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Protocol;

@Component
public class RedisDao implements IRedisDao {

    private final JedisPool pool;
    /** Pipelines are handed out without a way to give them back, so each thread keeps one connection for them. */
    private final ThreadLocal<Jedis> pipelineJedis;

    public RedisDao(@Value("${spring.redis.host:127.0.0.1}") String host, @Value("${spring.redis.port:6379}") int port,
                    @Value("${spring.redis.database:0}") int database) {
        pool = new JedisPool(new JedisPoolConfig(), host, port, Protocol.DEFAULT_TIMEOUT, null, database);
        pipelineJedis = ThreadLocal.withInitial(() -> {
            Jedis jedis = new Jedis(host, port);
            jedis.select(database);
            return jedis;
        });
    }

    private <T> T run(Function<Jedis, T> command) {
        try (Jedis jedis = pool.getResource()) {
            return command.apply(jedis);
        }
    }

    public Pipeline pipeline() {
        return pipelineJedis.get().pipelined();
    }

    @Override
    public boolean exists(String key) {
        return run(j -> j.exists(key));
    }

    @Override
    public Long del(String key) {
        return run(j -> j.del(key));
    }

    @Override
    public String get(String key) {
        return run(j -> j.get(key));
    }

    @Override
    public String set(String key, String value) {
        return run(j -> j.set(key, value));
    }

    @Override
    public Long expire(String key, int seconds) {
        return run(j -> j.expire(key, seconds));
    }

    @Override
    public Map<String, String> hgetAll(String key) {
        return run(j -> j.hgetAll(key));
    }

    @Override
    public String hmset(String key, Map<String, String> hash) {
        return run(j -> j.hmset(key, hash));
    }

    @Override
    public Long hset(String key, String field, String value) {
        return run(j -> j.hset(key, field, value));
    }

    @Override
    public Long hincrBy(String key, String field, long increment) {
        return run(j -> j.hincrBy(key, field, increment));
    }
}
