/*
 * Returns an activity's statistics rows in two shapes: typed DTOs for one page chosen by the param
 * and the Page, or string-keyed maps with no paging.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityStatisticsMiddleDto;
import net.calvevan.activity.params.ActivityStatisticsPageParam;

public interface IActivityStatisticsMiddleBaseService {

    List<ActivityStatisticsMiddleDto> getStatisticsInfoByParam(ActivityStatisticsPageParam param, Page page);

    List<Map<String,Object>> getStatisticsInfoByActivityId(long activityId);
}
