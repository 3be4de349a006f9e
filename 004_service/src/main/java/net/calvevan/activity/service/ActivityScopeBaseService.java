/*
 * Works on activity_scope rows, which tie an activity to a scope type and scope id, and answers
 * scope-based activity searches. Row lookups use byActivity or direct wrappers. Activity searches
 * call the injected ActivityBaseService's package-level query, simple and ids and add extra SQL on
 * top of the form filters. Status counts come from the dao's countStatus and statusRows.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.base.common.enums.ScopeTypeEnum;
import com.we.core.common.util.DateUtil;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.dao.ActivityScopeBaseDao;
import net.calvevan.activity.dto.ActivityScopeDto;
import net.calvevan.activity.dto.ActivityScopeStatusDto;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.entity.ActivityEntity;
import net.calvevan.activity.entity.ActivityScopeEntity;
import net.calvevan.activity.params.ActivityForm;
import net.calvevan.activity.params.ActivityScopeSearchParam;
import net.calvevan.activity.params.PagingQueryForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 活动范围（activity_scope）
 */
@Service
public class ActivityScopeBaseService extends BaseServiceSupport<ActivityScopeBaseDao, ActivityScopeEntity, ActivityScopeDto>
        implements IActivityScopeBaseService {

    @Autowired
    private ActivityBaseService activityBaseService;

    @Override
    public void deleteByactivity(long activityId) {
        dao.delete(byActivity(activityId));
    }

    @Override
    public List<ActivityScopeDto> findByActivityId(long id) {
        return list(byActivity(id));
    }

    @Override
    public List<ActivityScopeDto> findByActivity(ActivityForm activity) {
        // A scope id that is present but empty returns an empty list at once, so an empty IN
        // clause is never built. A null scope id, activity id or scope type just drops that
        // filter.
        if (activity.getScopeId() != null && activity.getScopeId().isEmpty()) {
            return new ArrayList<>();
        }
        return list(Wrappers.<ActivityScopeEntity>lambdaQuery()
                .eq(activity.getActivityId() != null, ActivityScopeEntity::getActivityId, activity.getActivityId())
                .eq(activity.getScopeType() != null, ActivityScopeEntity::getScopeTypeId, activity.getScopeType())
                .in(activity.getScopeId() != null, ActivityScopeEntity::getScopeId, activity.getScopeId()));
    }

    @Override
    public List<ActivityScopeDto> findActivity(long activityId, PagingQueryForm activityForm) {
        return findByActivityId(activityId);
    }

    /**
     * 方法描述：分页获取用户（form.createId）创建或参加的活动
     */
    @Override
    public List<ActivitySimpleResultDto> findByParam(PagingQueryForm activityScopeParam, Page page) {
        // Keeps activities the user created, or those with a live ba_activity_user row whose
        // creater_id is the user. {0} appears twice and binds the same createId, and the form's
        // own filters still apply.
        return activityBaseService.simple(activityBaseService.query(activityScopeParam).apply(
                "(creater_id = {0} OR id IN (SELECT activity_id FROM ba_activity_user WHERE delete_mark = 0 AND creater_id = {0}))",
                activityScopeParam.getCreateId()), page);
    }

    @Override
    public List<ActivitySimpleResultDto> findParams(PagingQueryForm form, Page page) {
        return activityBaseService.findParam(form, page);
    }

    @Override
    public List<Map<String, Object>> statisticsDailyProcessStatus(int scopeTypeId, String[] scopeIds, String day) {
        // No scope ids gives an empty list without a dao call.
        return scopeIds.length == 0 ? new ArrayList<>() : dao.countStatus(scopeTypeId, scopeIds, day);
    }

    @Override
    public List<Map<String, Object>> statisticsDailyProcessStatusUntilNow(int scopeTypeId, String[] scopeIds) {
        // The day is the first ten characters of the current date as formatted by DateUtil.
        return statisticsDailyProcessStatus(scopeTypeId, scopeIds, DateUtil.Date2String(new Date()).substring(0, 10));
    }

    @Override
    public List<ActivityScopeStatusDto> queryAllProvinceActivity(String provinceCode) {
        // Filters by province only; the school argument is null.
        return dao.statusRows(provinceCode, null);
    }

    @Override
    public List<Long> findParamsAll(PagingQueryForm form) {
        // Returns every matching id, with no paging.
        return activityBaseService.ids(activityBaseService.query(form), null);
    }

    /**
     * 方法描述：获取范围（form.scopeTypeId、form.scopeId）内符合条件的活动id
     */
    public List<Long> findParamsById(PagingQueryForm form) {
        // A blank scope id adds 1 = 0, so no id comes back. With a scope id, query(form) adds the
        // scope subquery when the scope type is set.
        return activityBaseService.ids(activityBaseService.query(form).apply(!StringUtils.hasText(form.getScopeId()), "1 = 0"), null);
    }

    @Override
    public List<ActivityScopeStatusDto> queryAllProvinceActivityAndSchoolId(Long schoolId) {
        // A null school id returns an empty list without a dao call; otherwise the province
        // argument is null.
        return schoolId == null ? new ArrayList<>() : dao.statusRows(null, schoolId);
    }

    @Override
    public List<ActivityScopeDto> listByParam(ActivityScopeSearchParam searchParam) {
        return list(match(searchParam));
    }

    /**
     * 方法描述：分页获取用户的班级、学校、区、市、省及全国范围内的活动id（page.list 为活动id）
     */
    public Page queryRecommendList(long userId, long[] classIds, long schoolId, String areaCode, String cityCode,
                                   String provinceCode, Page page, PagingQueryForm form) {
        // Values are bound by position: {0} is the country type, then {1} to {8} hold type and id
        // pairs for province, city, area and school. The ids are passed as strings.
        List<Object> values = new ArrayList<>(List.of(ScopeTypeEnum.COUNTRY.intKey(),
                ScopeTypeEnum.PROVINCE.intKey(), String.valueOf(provinceCode), ScopeTypeEnum.CITY.intKey(), String.valueOf(cityCode),
                ScopeTypeEnum.AREA.intKey(), String.valueOf(areaCode), ScopeTypeEnum.SCHOOL.intKey(), String.valueOf(schoolId)));
        // The country branch tests only the scope type, so any country-wide scope matches; each of
        // the other four pairs a type with the user's own id.
        StringBuilder sql = new StringBuilder("id IN (SELECT activity_id FROM activity_scope WHERE delete_mark = 0 AND (scope_type_id = {0}"
                + " OR scope_type_id = {1} AND scope_id = {2} OR scope_type_id = {3} AND scope_id = {4}"
                + " OR scope_type_id = {5} AND scope_id = {6} OR scope_type_id = {7} AND scope_id = {8}");
        if (classIds != null && classIds.length > 0) {
            // The class branch takes the next free index; after the nine fixed values, that is {9}
            // for the CLASS type.
            sql.append(" OR scope_type_id = {").append(values.size()).append("} AND scope_id IN (");
            values.add(ScopeTypeEnum.CLASS.intKey());
            for (long classId : classIds) {
                // Indexes continue from 10, and each index above 10 gets a leading comma: classIds
                // [5, 8] add {10} and {11}, giving scope_id IN ({10}, {11}).
                sql.append(values.size() > 10 ? ", {" : "{").append(values.size()).append('}');
                values.add(String.valueOf(classId));
            }
            sql.append(')');
        }
        // The closing "))" ends the OR group and the IN subquery, and values.toArray() hands over
        // the parameters in index order.
        LambdaQueryWrapper<ActivityEntity> query = activityBaseService.query(form).apply(sql.append("))").toString(), values.toArray());
        // The page's list is set to the ids of the requested page, and the result of setList is
        // returned.
        return page.setList(activityBaseService.ids(query, page));
    }

    private LambdaQueryWrapper<ActivityScopeEntity> byActivity(long activityId) {
        return Wrappers.<ActivityScopeEntity>lambdaQuery().eq(ActivityScopeEntity::getActivityId, activityId);
    }
}
