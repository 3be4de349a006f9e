/*
 * Keeps per-activity counters for opus number, participant number and participant time in a Redis
 * hash keyed by ACTIVITY_STATIS_REDIS_KEY plus the activity id. The hget overloads read the hash
 * into an ActivityStatisDto, hSet writes all three counters at once, and the incr and decr methods
 * adjust fields in place with HINCRBY. The key-only and id-only hget variants return null when the
 * key is absent, otherwise they delegate to the three-argument form.
 */
package net.calvevan.activity.service.util;

import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.redis.IRedisDao;
import com.we.core.redis.RedisDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.service.ActivityBaseService;

import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Pipeline;

/**
 * 活动统计Redis工具类
 */
public   class ActivityStatisRedisUtil {
    @Autowired
    ActivityBaseService activityBaseService;

    /**
     * 活动统计信息的redis键
     */
    public static final String ACTIVITY_STATIS_REDIS_KEY = "activity_statis_hash:";

    public static final String FIELD_OPUS_NUMBER = "opus_number";
    public static final String FIELD_PARTICIPANT_NUMBER = "participant_number";
    public static final String FIELD_PARTICIPANT_TIME = "participant_time";

    public static final   String ACTIVITY_REDIS_KEY_CURRENT = "activity_key_current";

    public static final int DEFAULT_INCREMENT = 1;

    /**
     * 获取redis的Hash中的管理键
     */
    public static final String getHashKey(long activityId) {
        // With the colon separator, id 42 gives "activity_statis_hash:42".
        return ACTIVITY_STATIS_REDIS_KEY.concat(String.valueOf(activityId));
    }

    /**
     * 根据redis的hash键反算出活动id
     */
    public static final Long getActivityIdByHashKey(String hashKey) {
        if (Util.isEmpty(hashKey)) {
            return null;
        }
        if (hashKey.startsWith(ACTIVITY_STATIS_REDIS_KEY)) {
            // Reverses getHashKey; a key with another prefix yields null, and a non-numeric suffix
            // throws NumberFormatException.
            return Long.parseLong(hashKey.substring(ACTIVITY_STATIS_REDIS_KEY.length()));
        }
        return null;
    }

    /**
     * 从redis管到统计信息(用户缓存统计结果)
     *
     * @param redisDao
     * @param hashKey
     * @return ActivityStatisDto
     */
    public static ActivityStatisDto hget(IRedisDao redisDao, String hashKey) {
        if (!redisDao.exists(hashKey)) {
            return null;
        }
        // The id is recovered from the key itself, so a key without the statistics prefix produces
        // a DTO with a null activity id.
        return hget(redisDao, hashKey, getActivityIdByHashKey(hashKey));
    }

    /**
     * 从redis管到统计信息(用户缓存统计结果)
     *
     * @param redisDao
     * @param activityId
     * @return ActivityStatisDto
     */
    public static ActivityStatisDto hget(IRedisDao redisDao, long activityId) {
        String key = getHashKey(activityId);
        if (!redisDao.exists(key)) {
            return null;
        }
        return hget(redisDao, key, activityId);
    }

    /**
     * @param redisDao
     * @param hashKey
     * @param activityId
     * @return
     */
    public static ActivityStatisDto hget(IRedisDao redisDao, String hashKey, Long activityId) {
        // Does not check existence itself; callers go through the overloads above. Unknown fields
        // are ignored and missing ones keep the DTO defaults.
        Map<String, String> map = redisDao.hgetAll(hashKey);
        ActivityStatisDto activityStatisDto = new ActivityStatisDto();
        activityStatisDto.setActivityId(activityId);
        map.entrySet().stream().forEach(p -> {
            if (FIELD_OPUS_NUMBER.equals(p.getKey())) {
                // Integer.parseInt throws on a value that is not a whole number, which fails the
                // whole read.
                activityStatisDto.setOpusNumber(Integer.parseInt(p.getValue()));
            }
            if (FIELD_PARTICIPANT_NUMBER.equals(p.getKey())) {
                activityStatisDto.setParticipantNumber(Integer.parseInt(p.getValue()));
            }
            if (FIELD_PARTICIPANT_TIME.equals(p.getKey())) {
                activityStatisDto.setParticipantTime(Integer.parseInt(p.getValue()));
            }
        });
        return activityStatisDto;
    }


    /**
     * 设置 统计结果的缓存
     * @param redisDao
     * @param activityStatisDto
     * @return
     */
    public static String hSet(IRedisDao redisDao, ActivityStatisDto activityStatisDto) {
        if(Util.isEmpty(redisDao) || Util.isEmpty(activityStatisDto)) {
            // Null arguments raise a business exception whose message asks for correct cache
            // parameters.
            throw ExceptionUtil.bEx("请正确设置缓存（活动统计结果）的参数");
        }
        Map<String, String> map = new HashMap<>();
        map.put(FIELD_OPUS_NUMBER,String.valueOf(activityStatisDto.getOpusNumber()));
        map.put( FIELD_PARTICIPANT_NUMBER , String.valueOf(activityStatisDto.getParticipantNumber()));
        map.put( FIELD_PARTICIPANT_TIME,String.valueOf(activityStatisDto.getParticipantTime()));
        // HMSET overwrites these three fields but leaves any other fields of the hash; the Redis
        // reply string is returned.
        return redisDao.hmset(getHashKey(activityStatisDto.getActivityId()), map);
    }


    /**
     * 判断 统计结果的缓存是否存在
     * @param redisDao
     * @param activityStatisDto
     * @return
     */
    public static boolean existActivityStatisHash(IRedisDao redisDao, ActivityStatisDto activityStatisDto) {
        String key = getHashKey(activityStatisDto.getActivityId());
        return redisDao.exists(key);
    }


    /**
     * 原子增
     * @param redisDao
     * @param activityId
     * @param fieldNameList
     */
    public static void incrActivityStatisHash(IRedisDao redisDao, long activityId, List<String> fieldNameList) {
        int increment = DEFAULT_INCREMENT;
        String key = getHashKey(activityId);
        // Validation runs after the key is built; an empty field list is rejected here.
        if (Util.isEmpty(redisDao) || Util.isEmpty(activityId) || Util.isEmpty(fieldNameList)) {
            throw ExceptionUtil.bEx("请正确设置缓存（活动统计结果）更新时的参数");
        }
        // A single field is incremented directly under whatever name is given, while the
        // multi-field path below only acts on the three known field names.
        if(fieldNameList.size() ==1){
            // 这里单独处理是可以省掉实例化管道的时间
            redisDao.hincrBy(key, fieldNameList.get(0), increment);
            return;
        }
        // Pipelining needs the concrete RedisDao; with any other IRedisDao each field costs a
        // separate round trip.
        if (redisDao instanceof RedisDao) {
            RedisDao _redisDao = (RedisDao) redisDao;
            Pipeline pipeline = _redisDao.pipeline();
            // Each occurrence counts, so a field listed twice is increased by two.
            for(String fieldName : fieldNameList){
                if (FIELD_OPUS_NUMBER.equals(fieldName)) {
                    pipeline.hincrBy(key, FIELD_OPUS_NUMBER, increment);
                }
                if (FIELD_PARTICIPANT_NUMBER.equals(fieldName)) {
                    pipeline.hincrBy(key, FIELD_PARTICIPANT_NUMBER, increment);
                }
                if (FIELD_PARTICIPANT_TIME.equals(fieldName)) {
                    pipeline.hincrBy(key, FIELD_PARTICIPANT_TIME, increment);
                }
            }
            // sync sends all queued HINCRBY commands and waits for their replies.
            pipeline.sync();
        } else {
            for(String fieldName : fieldNameList){
                if (FIELD_OPUS_NUMBER.equals(fieldName)) {
                    redisDao.hincrBy(key, FIELD_OPUS_NUMBER, increment);
                }
                if (FIELD_PARTICIPANT_NUMBER.equals(fieldName)) {
                    redisDao.hincrBy(key, FIELD_PARTICIPANT_NUMBER, increment);
                }
                if (FIELD_PARTICIPANT_TIME.equals(fieldName)) {
                    redisDao.hincrBy(key, FIELD_PARTICIPANT_TIME, increment);
                }
            }
        }
    }

    /**
     * 原子减
     * @param redisDao
     * @param activityId
     * @param fieldName
     */
    public static void decrActivityStatisHash(IRedisDao redisDao, long activityId, String fieldName) {
        // The step is -1 with no lower bound, so a counter can drop below zero, and HINCRBY
        // creates a missing field at -1.
        int decrement = DEFAULT_INCREMENT * (-1);
        String key = getHashKey(activityId);
        redisDao.hincrBy(key, fieldName, decrement);
    }

    public static void  delActivityStatisHash(IRedisDao redisDao, long activityId) {
        String key = getHashKey(activityId);
        redisDao.del(key);
    }
}
