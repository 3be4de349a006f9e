/*
 * Reads and writes the per-student statistics detail rows of an activity. Rows can be read either
 * paged as dtos or all at once as maps keyed by property name. Both reads share the query from
 * byActivity: the activity's rows by ascending id.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.we.core.db.page.Page;

import net.calvevan.activity.dao.ActivityStatisticsMiddleBaseDao;
import net.calvevan.activity.dto.ActivityStatisticsMiddleDto;
import net.calvevan.activity.entity.ActivityStatisticsMiddleEntity;
import net.calvevan.activity.params.ActivityStatisticsPageParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.cglib.beans.BeanMap;
import org.springframework.stereotype.Service;

/**
 * 活动统计明细（每个学生一行）
 */
@Service
public class ActivityStatisticsMiddleBaseService extends BaseServiceSupport<ActivityStatisticsMiddleBaseDao, ActivityStatisticsMiddleEntity,
        ActivityStatisticsMiddleDto> implements IActivityStatisticsMiddleBaseService {

    public void batchAdd(List<ActivityStatisticsMiddleDto> list) {
        // Each dto is inserted separately through add, in list order; an empty list inserts
        // nothing.
        list.forEach(this::add);
    }

    @Override
    public List<ActivityStatisticsMiddleDto> getStatisticsInfoByParam(ActivityStatisticsPageParam param, Page page) {
        // A null page answers all rows; otherwise the page's total count is filled in.
        return list(byActivity(param.getActivityId()), page);
    }

    /**
     * 活动的全部明细，键为属性名（即表头code）
     */
    @Override
    public List<Map<String, Object>> getStatisticsInfoByActivityId(long activityId) {
        // BeanMap gives a view onto the dto; copying it into a HashMap gives callers a map of
        // their own that they can change without touching the dto.
        return list(byActivity(activityId)).stream()
                .map(dto -> new HashMap<String, Object>(BeanMap.create(dto))).collect(Collectors.toList());
    }

    private QueryWrapper<ActivityStatisticsMiddleEntity> byActivity(long activityId) {
        // Ascending id gives a stable order, so page boundaries do not shift between calls.
        return new QueryWrapper<ActivityStatisticsMiddleEntity>().eq("activity_id", activityId).orderByAsc("id");
    }
}
