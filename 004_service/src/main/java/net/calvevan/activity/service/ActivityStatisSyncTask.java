/*
 * Copies the statistics held in Redis back into the activity_statis table on a timer. Each run
 * walks the database rows, reads the Redis hash of each row's activity and upserts it when it is
 * present. With a fixed delay of activity.statis-sync-interval (default 60000 ms), a run starts
 * only after the previous one has finished.
 */
package net.calvevan.activity.service;

import com.we.core.common.util.Util;
import com.we.core.redis.IRedisDao;

import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.service.util.ActivityStatisRedisUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 活动统计从redis持久化到数据库
 *
 * @desc 参与活动时只累加redis中的统计，按activity.statis-sync-interval（毫秒）定时写回activity_statis
 */
@Component
public class ActivityStatisSyncTask {

    @Autowired
    ActivityStatisBizService activityStatisBizService;

    @Autowired
    IRedisDao redisDao;

    /**
     * Every statistics hash starts from its database row, so the rows name all activities that have one.
     */
    @Scheduled(fixedDelayString = "${activity.statis-sync-interval:60000}", initialDelayString = "${activity.statis-sync-interval:60000}")
    public void syncRedisToDb() {
        for (ActivityStatisDto row : activityStatisBizService.findActivityStatisAll()) {
            ActivityStatisDto dtoInRedis = ActivityStatisRedisUtil.hget(redisDao, row.getActivityId());
            // An activity whose hash is missing or empty keeps its database values unchanged.
            if (!Util.isEmpty(dtoInRedis)) {
                activityStatisBizService.upsert(dtoInRedis);
            }
        }
    }
}
