/*
 * Adds and queries the medals users earn in activities. Adding fills in a missing creator, lists
 * match the set fields of a param, and sumNumber adds up medal counts for the statistics service.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import net.calvevan.activity.dao.ActivityUserMedalBaseDao;
import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.entity.ActivityUserMedalEntity;
import net.calvevan.activity.params.ActivityUserMedalAddParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalUpdateParam;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 用户勋章
 */
@Service
public class ActivityUserMedalBaseService extends BaseServiceImpl<ActivityUserMedalBaseDao, ActivityUserMedalEntity, ActivityUserMedalDto,
        ActivityUserMedalAddParam, ActivityUserMedalUpdateParam> implements IActivityUserMedalBaseService {

    /**
     * 没有创建人时以获得勋章的用户为创建人（findAndParams按createrId查用户的勋章）
     */
    @Override
    public ActivityUserMedalDto addOne(ActivityUserMedalAddParam addParam) {
        if (addParam.getCreaterId() == 0) {
            addParam.setCreaterId(addParam.getUserId());
        }
        // add copies the param into a new entity, inserts it and answers the dto with its new id.
        return add(addParam);
    }

    @Override
    public List<ActivityUserMedalDto> findAndParams(ActivityUserMedalListParam param) {
        // match adds an equality only for the fields set in param (not null, 0, "" or false), so a
        // param with nothing set lists every medal.
        return list(match(param).orderByAsc("id"));
    }

    @Override
    public List<ActivityUserMedalDto> findAndParamsGroup(ActivityUserMedalListParam params) {
        return dao.findAndParamsGroup(params);
    }

    /**
     * Lists each activity that has at least one medal row.
     */
    @Override
    public List<Long> findAndActivityId() {
        // selectObjs keeps the first column of each row; the driver may answer Integer, Long or
        // another Number type, hence the cast to Number before longValue.
        return dao.selectObjs(new QueryWrapper<ActivityUserMedalEntity>().select("DISTINCT activity_id"))
                .stream().map(id -> ((Number) id).longValue()).collect(Collectors.toList());
    }

    /**
     * 用户在活动中的勋章数，type为0时是全部类型之和
     */
    public int sumNumber(long userId, long activityId, int type) {
        // COALESCE makes the sum 0 rather than NULL when no row matches. A type other than 0 adds
        // type = ?, so type 2 counts only medals of type 2.
        List<Object> sum = dao.selectObjs(new QueryWrapper<ActivityUserMedalEntity>().select("COALESCE(SUM(number), 0)")
                .eq("user_id", userId).eq("activity_id", activityId).eq(type != 0, "type", type));
        // An empty result or a null first value also gives 0.
        return sum.isEmpty() || sum.get(0) == null ? 0 : ((Number) sum.get(0)).intValue();
    }
}
