/*
 * Stores the statistics header JSON of an activity and supplies the data behind its statistics.
 * Score rows, one per student, come from the DAO, and medal sums come from the user medal service.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import net.calvevan.activity.dao.ActivityStatisticsBaseDao;
import net.calvevan.activity.entity.ActivityStatisticsEntity;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 活动统计表头设置及统计数据来源
 */
@Service
public class ActivityStatisticsBaseService extends BaseServiceSupport<ActivityStatisticsBaseDao, ActivityStatisticsEntity, ActivityStatisticsEntity>
        implements IActivityStatisticsBaseService {

    @Autowired
    private ActivityUserMedalBaseService activityUserMedalBaseService;

    /**
     * 活动保存的表头JSON，没有则为null
     */
    @Override
    public String getStatisticsHeaderInfo(long activityId) {
        // Ordering by descending id with LIMIT 1 picks the newest header when an activity has
        // several rows.
        List<ActivityStatisticsEntity> list = list(new QueryWrapper<ActivityStatisticsEntity>()
                .eq("activity_id", activityId).orderByDesc("id").last("LIMIT 1"));
        return list.isEmpty() ? null : list.get(0).getHeader();
    }

    /**
     * 替换活动保存的表头JSON
     */
    @Override
    public boolean updateStatisticsHeader(long activityId, String headerInfo) {
        // Every row of the activity gets the header; when no row exists nothing is inserted and
        // the answer is false.
        return dao.update(null, new UpdateWrapper<ActivityStatisticsEntity>()
                .set("header", headerInfo).eq("activity_id", activityId)) > 0;
    }

    /**
     * 活动中每个学生一行：userId，fscore（Integer）；可增删的列表
     */
    @Override
    public List<Map> getStatisticsInfo(long activityId) {
        List<Map> list = dao.statisticsInfo(activityId);
        // The score column may come back as any Number type; intValue turns it into an Integer and
        // drops any fraction, so 87.5 becomes 87.
        list.forEach(row -> row.put("fscore", ((Number) row.get("fscore")).intValue()));
        return list;
    }

    /**
     * 用户在活动中的勋章数，type：0全部，1奋斗，2智慧，3阅读（勋章类型）
     */
    @Override
    public int getStatisticsMedalInfo(long userId, long activityId, int type) {
        // The sum comes from sumNumber, which answers 0 when the user has no matching medals.
        return activityUserMedalBaseService.sumNumber(userId, activityId, type);
    }
}
