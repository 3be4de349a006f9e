/*
 * Looks up activity platforms by search params. Every method builds its conditions through
 * byParam, which adds an optional id list to the inherited match; the methods then limit, sort or
 * page the result.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.we.core.db.page.Page;

import net.calvevan.activity.dao.ActivityPlatformBaseDao;
import net.calvevan.activity.dto.ActivityPlatformDto;
import net.calvevan.activity.entity.ActivityPlatformEntity;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformAddParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformSearchParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 活动平台
 */
@Service
public class ActivityPlatformBaseService extends BaseServiceImpl<ActivityPlatformBaseDao, ActivityPlatformEntity, ActivityPlatformDto,
        ActivityPlatformAddParam, ActivityPlatformUpdateParam> implements IActivityPlatformBaseService {

    /**
     * 第一个符合条件的平台，没有则为null
     */
    @Override
    public ActivityPlatformDto getOneByParam(ActivityPlatformSearchParam searchParam) {
        // LIMIT 1 is appended as raw SQL at the end of the statement, so at most one row is read.
        // With no order given, the row picked is whichever the database returns first.
        List<ActivityPlatformDto> list = list(byParam(searchParam).last("LIMIT 1"));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<ActivityPlatformDto> listByParam(ActivityPlatformSearchParam searchParam) {
        return list(byParam(searchParam));
    }

    /**
     * 后台平台列表，新建的在前
     */
    @Override
    public List<ActivityPlatformDto> backListPage(ActivityPlatformSearchParam searchParam, Page page) {
        return list(byParam(searchParam).orderByDesc("id"), page);
    }

    /**
     * 设置了的字段相等，ids不空时id在其中
     */
    private QueryWrapper<ActivityPlatformEntity> byParam(ActivityPlatformSearchParam searchParam) {
        List<Long> ids = searchParam.getIds();
        // A null or empty ids list adds no id filter, so it widens the result rather than emptying
        // it; a list such as [3, 5] adds id IN (3, 5).
        return match(searchParam).in(ids != null && !ids.isEmpty(), "id", ids);
    }
}
