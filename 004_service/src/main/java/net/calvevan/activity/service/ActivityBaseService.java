/*
 * Reads and updates the activity table through the inherited helpers list, rows, match and dao.
 * Most list queries start from query(form), which turns a paging form into optional filters in
 * newest-first order. simple and ids then run a wrapper on one page and return list DTOs or bare
 * ids. ActivityScopeBaseService in this package reuses query, simple and ids, so changing their
 * filters changes its results too. Scope filters are subqueries on activity_scope with bound {n}
 * parameters.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.base.common.enums.ScopeTypeEnum;
import com.we.base.common.enums.activity.ActivityStatusEnum;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.calvevan.activity.dao.ActivityBaseDao;
import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.entity.ActivityEntity;
import net.calvevan.activity.params.ActivitySearchParam;
import net.calvevan.activity.params.PagingQueryForm;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 活动（activity）
 */
@Service
public class ActivityBaseService extends BaseServiceSupport<ActivityBaseDao, ActivityEntity, ActivityDto> implements IActivityBaseService {

    /** The status a form gives to ask for activities of any status. */
    static final int ANY_STATUS = 9999;

    /** The test type of test activities, shown only to the sample school. */
    private static final int TEST_ACTIVITY = 2;

    /** The activities having a scope of a type ({0}) and id ({1}). */
    static final String IN_SCOPE = "id IN (SELECT activity_id FROM activity_scope WHERE delete_mark = 0 AND scope_type_id = {0} AND scope_id = {1})";

    @Override
    public ActivityDto get(Long id) {
        // A null id yields null without a query; any other id goes to the get(long) overload.
        return id == null ? null : get(id.longValue());
    }

    @Override
    public ActivityDto findId(Long activityId, PagingQueryForm form) {
        // The form is not used, so the result is the same as get(activityId).
        return get(activityId);
    }

    @Override
    public ActivityDto findIdAndParam(long activityId, PagingQueryForm form) {
        return get(activityId);
    }

    @Override
    public List<ActivityDto> findAll() {
        return list(null);
    }

    @Override
    public List<ActivitySimpleResultDto> findParam(PagingQueryForm form, Page page) {
        return simple(query(form), page);
    }

    /**
     * 方法描述：分页获取用户创建的活动（createId 为 0 时不限创建者）
     */
    public List<ActivitySimpleResultDto> findCreatId(long createId, PagingQueryForm form, Page page) {
        // The createId > 0 check makes 0 or a negative id skip the creator filter, so only the
        // form's filters apply.
        return simple(query(form).eq(createId > 0, ActivityEntity::getCreaterId, createId), page);
    }

    @Override
    public List<ActivitySimpleResultDto> findMyDraft(long userId, PagingQueryForm data, Page page) {
        // A draft is an activity the user created that still has status NEW. Both conditions are
        // added after the form's own filters.
        return simple(query(data).eq(ActivityEntity::getCreaterId, userId)
                .eq(ActivityEntity::getStatus, ActivityStatusEnum.NEW.getIntkey()), page);
    }

    @Override
    public List<ActivityDto> findByCreateId(long userId) {
        return list(Wrappers.<ActivityEntity>lambdaQuery().eq(ActivityEntity::getCreaterId, userId));
    }

    @Override
    public List<ActivityDto> findNewActivity(Page page) {
        // Orders by createTime and then id, both descending, so rows created at the same time
        // still keep a fixed order across pages.
        return list(Wrappers.<ActivityEntity>lambdaQuery().orderByDesc(ActivityEntity::getCreateTime, ActivityEntity::getId), page);
    }

    /**
     * 方法描述：已过结束时间的未开始、进行中活动置为已结束
     */
    @Override
    public void batchUpdateStopStatus() {
        // One UPDATE with a null entity: the wrapper's set supplies FINISH. Only rows whose
        // endTime is before now and whose status is AVAILABLE or LEARNING change, so NEW or
        // already finished rows stay as they are.
        dao.update(null, Wrappers.<ActivityEntity>lambdaUpdate()
                .set(ActivityEntity::getStatus, ActivityStatusEnum.FINISH.getIntkey())
                .lt(ActivityEntity::getEndTime, new Date())
                .in(ActivityEntity::getStatus, ActivityStatusEnum.AVAILABLE.getIntkey(), ActivityStatusEnum.LEARNING.getIntkey()));
    }

    @Override
    public List<ActivityDto> findStatus(PagingQueryForm form) {
        // Status and creator are both compared unconditionally, so both form fields are expected
        // to be set.
        return list(Wrappers.<ActivityEntity>lambdaQuery().eq(ActivityEntity::getStatus, form.getStatus())
                .eq(ActivityEntity::getCreaterId, form.getCreateId()));
    }

    @Override
    public List<ActivityDto> listByParam(ActivitySearchParam searchParam) {
        QueryWrapper<ActivityEntity> query = match(searchParam);
        // The scope subquery is added only when the scope type id is positive and the scope id has
        // text. Both are bound as {0} and {1} of IN_SCOPE, so type 3 with id "42" keeps activities
        // that have a live activity_scope row of that type and id.
        query.apply(searchParam.getScopeTypeId() > 0 && StringUtils.hasText(searchParam.getScopeId()), IN_SCOPE,
                searchParam.getScopeTypeId(), searchParam.getScopeId());
        return list(query);
    }

    @Override
    public ActivityDto getOneByParam(ActivitySearchParam searchParam) {
        // Runs the full listByParam query and keeps the first row in memory, or null when nothing
        // matches.
        return listByParam(searchParam).stream().findFirst().orElse(null);
    }

    @Override
    public int updateTestType(long activityId, int type) {
        // Returns the count of updated rows, which is 0 when no activity has that id.
        return dao.update(null, Wrappers.<ActivityEntity>lambdaUpdate().set(ActivityEntity::getTestType, type)
                .eq(ActivityEntity::getId, activityId));
    }

    /**
     * 方法描述：获取城市内已发布的活动，新的在前
     *
     * @param city 城市编码
     */
    public List<ActivityDto> getActivityIdByCityCode(String city) {
        // Published means status above NEW. A scope row matches when its city_code is the city, or
        // when it is a CITY-type scope whose scope_id is the city; {0} appears twice and binds the
        // same city value.
        return list(Wrappers.<ActivityEntity>lambdaQuery().gt(ActivityEntity::getStatus, ActivityStatusEnum.NEW.getIntkey())
                .apply("id IN (SELECT activity_id FROM activity_scope WHERE delete_mark = 0 AND (city_code = {0} OR scope_type_id = {1} AND scope_id = {0}))",
                        city, ScopeTypeEnum.CITY.intKey())
                .orderByDesc(ActivityEntity::getCreateTime));
    }

    /**
     * 方法描述：标记活动已上传报名名单
     */
    public int updateUploadTypeById(long activityId) {
        return dao.update(null, Wrappers.<ActivityEntity>lambdaUpdate().set(ActivityEntity::getUploadType, 1)
                .eq(ActivityEntity::getId, activityId));
    }

    /**
     * The activities matching a list form, newest first: keyword (title), status (null or 9999: any), platform, product,
     * scope type and id, lately (created in the last days), testType (1: without test activities), and the id lists
     * activitys and activityIds when given.
     */
    LambdaQueryWrapper<ActivityEntity> query(PagingQueryForm form) {
        // Each condition-first call adds its clause only when its check is true, so unset form
        // fields add nothing. The scope clause here needs only a non-null scope type, while
        // listByParam also needs that type to be positive.
        LambdaQueryWrapper<ActivityEntity> query = Wrappers.<ActivityEntity>lambdaQuery()
                .like(StringUtils.hasText(form.getKeyword()), ActivityEntity::getTitle, form.getKeyword())
                .eq(form.getStatus() != null && form.getStatus() != ANY_STATUS, ActivityEntity::getStatus, form.getStatus())
                .eq(form.getPlatformId() != null && form.getPlatformId() > 0, ActivityEntity::getPlatformId, form.getPlatformId())
                .eq(form.getProductId() != null && form.getProductId() > 0, ActivityEntity::getProductId, form.getProductId())
                .ne(Integer.valueOf(1).equals(form.getTestType()), ActivityEntity::getTestType, TEST_ACTIVITY)
                .apply(form.getScopeTypeId() != null && StringUtils.hasText(form.getScopeId()), IN_SCOPE, form.getScopeTypeId(), form.getScopeId());
        if (form.getLately() != null && form.getLately() > 0) {
            // lately counts days back from now: a lately of 7 keeps rows whose createTime is at or
            // after now minus 604800000 ms.
            query.ge(ActivityEntity::getCreateTime, new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(form.getLately())));
        }
        // Both id lists go through the same step. A null list adds no filter and a list with ids
        // restricts id to it. An empty list adds 1 = 0, so nothing matches instead of the filter
        // being dropped. When both lists are given, both IN clauses apply.
        for (List<Long> ids : new List[]{form.getActivitys(), form.getActivityIds()}) {
            if (ids != null) {
                query.in(!ids.isEmpty(), ActivityEntity::getId, ids).apply(ids.isEmpty(), "1 = 0");
            }
        }
        // Ties on createTime fall back to id, which keeps paging stable.
        return query.orderByDesc(ActivityEntity::getCreateTime, ActivityEntity::getId);
    }

    /** The activities of the query as list rows, on the page asked for (all when page is null). */
    List<ActivitySimpleResultDto> simple(Wrapper<ActivityEntity> query, Page<?> page) {
        // rows runs the wrapper on the page, and BeanTransferUtil copies each entity into an
        // ActivitySimpleResultDto.
        return BeanTransferUtil.toList(rows(query, page), ActivitySimpleResultDto.class);
    }

    /** The ids of the activities of the query, on the page asked for (all when page is null). */
    List<Long> ids(LambdaQueryWrapper<ActivityEntity> query, Page<?> page) {
        // select is called on the passed wrapper itself, narrowing it to the id column before rows
        // runs it. A caller should therefore not reuse that wrapper expecting full rows.
        return rows(query.select(ActivityEntity::getId), page).stream().map(ActivityEntity::getId).collect(Collectors.toList());
    }
}
