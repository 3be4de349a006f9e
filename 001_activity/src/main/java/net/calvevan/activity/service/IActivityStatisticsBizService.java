/*
 * Service contract for per-activity statistics. It covers header definitions, read as DTOs or as
 * raw maps and updated through a parameter object, and paged middle rows. It also covers an export
 * result keyed by string and a heartbeat call, each addressed by activity id or by parameter
 * objects.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityStatisticsHeaderDto;
import net.calvevan.activity.dto.ActivityStatisticsMiddleDto;
import net.calvevan.activity.params.ActivityStatisticsBizParam;
import net.calvevan.activity.params.ActivityStatisticsPageParam;

public interface IActivityStatisticsBizService {

    /**
     * 查询活动统计结果表头信息
     *
     * @param activityId 活动id
     * @return
     */
    List<ActivityStatisticsHeaderDto> getStatisticsHeaderInfo(long activityId);

    /**
     * Uses the same activity id as getStatisticsHeaderInfo, but returns untyped maps instead of
     * header DTOs.
     */
    List<Map> getStatisticsHeader(long activityId);

    boolean updateStatisticsHeader(ActivityStatisticsBizParam statisticsBizParam);

    Page<ActivityStatisticsMiddleDto> getStatisticsInfo(ActivityStatisticsPageParam pageParam, Page page);

    /**
     * 导出活动统计结果
     *
     * @param activityId
     * @return
     */
    Map<String, Object> downloadStatisticsInfo(long activityId);

    /***
     * 心跳
     * @param activityId
     * @return
     */
    int heartBeat(long activityId);
}
