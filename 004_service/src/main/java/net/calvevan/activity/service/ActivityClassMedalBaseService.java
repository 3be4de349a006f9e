/*
 * Lists the per-class medal summary rows, filtered by activity and class ids and in rank order. A
 * full clear of the table is handed to the dao.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.we.core.db.page.Page;

import net.calvevan.activity.dao.ActivityClassMedalBaseDao;
import net.calvevan.activity.dto.ActivityClassMedalDto;
import net.calvevan.activity.entity.ActivityClassMedalEntity;
import net.calvevan.activity.params.ActivityClassMedalAddParam;
import net.calvevan.activity.params.ActivityClassMedalListParam;
import net.calvevan.activity.params.ActivityClassMedalUpdateParam;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 班级勋章汇总
 */
@Service
public class ActivityClassMedalBaseService extends BaseServiceImpl<ActivityClassMedalBaseDao, ActivityClassMedalEntity, ActivityClassMedalDto,
        ActivityClassMedalAddParam, ActivityClassMedalUpdateParam> implements IActivityClassMedalBaseService {

    /**
     * 活动（设置了时）及班级ids（"1,2,3"，设置了时）的汇总，按排名
     */
    @Override
    public List<ActivityClassMedalDto> list(ActivityClassMedalListParam param, Page page) {
        // An activityId of 0 or less skips the activity filter. classIds "1,2,3" becomes class_id
        // IN ('1','2','3') as strings, and a blank value skips that filter; the ternary keeps
        // split from running on it. Rows sort by activity_id, then order_number, then id, all
        // ascending.
        QueryWrapper<ActivityClassMedalEntity> query = new QueryWrapper<ActivityClassMedalEntity>()
                .eq(param.getActivityId() > 0, "activity_id", param.getActivityId())
                .in(StringUtils.hasText(param.getClassIds()), "class_id", StringUtils.hasText(param.getClassIds())
                        ? Arrays.asList(param.getClassIds().split(",")) : null)
                .orderByAsc("activity_id", "order_number", "id");
        return list(query, page);
    }

    @Override
    public List<ActivityClassMedalDto> list(ActivityClassMedalListParam param) {
        // Passes a null page, so all matching rows come back unpaged.
        return list(param, null);
    }

    @Override
    public void physicallyDelete() {
        // Delegates straight to the dao's physicallyDelete, with no condition passed.
        dao.physicallyDelete();
    }
}
