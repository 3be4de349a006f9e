/*
 * Queries users' participation records for activities and the figures derived from them. It
 * delegates to ActivityBaseService to list activities and to ActivityStatisBaseService to read the
 * stored statistics row.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dao.ActivityUserBaseDao;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.dto.ActivityUserDto;
import net.calvevan.activity.entity.ActivityUserEntity;
import net.calvevan.activity.params.PagingQueryForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户参与活动记录（ba_activity_user）
 */
@Service
public class ActivityUserBaseService extends BaseServiceSupport<ActivityUserBaseDao, ActivityUserEntity, ActivityUserDto>
        implements IActivityUserBaseService {

    @Autowired
    private ActivityBaseService activityBaseService;

    @Autowired
    private ActivityStatisBaseService activityStatisBaseService;

    /**
     * 方法描述：获取用户参与活动的记录，没有时为 null
     */
    public ActivityUserDto getRecord(long activityId, long userId) {
        // When the user has several records for the activity, the one with the lowest id is
        // answered; null when there are none.
        return list(Wrappers.<ActivityUserEntity>lambdaQuery().eq(ActivityUserEntity::getActivityId, activityId)
                .eq(ActivityUserEntity::getCreaterId, userId).orderByAsc(ActivityUserEntity::getId)).stream().findFirst().orElse(null);
    }

    /**
     * 方法描述：统计活动的参与人数（participantNumber）和参与次数（participantTime）
     */
    public ActivityStatisDto staticTotalNumberForActivity(long activityId) {
        // The totals are computed by the DAO rather than read from activity_statis; getAndActivity
        // answers the stored row.
        return dao.totals(activityId);
    }

    /**
     * 方法描述：获取活动的统计记录（activity_statis），没有时为 null
     */
    public ActivityStatisDto getAndActivity(long activityId) {
        return activityStatisBaseService.getByActivityId(activityId);
    }

    /**
     * 方法描述：分页获取用户（form.createId）参加的活动
     */
    public List<ActivitySimpleResultDto> findByCreateId(PagingQueryForm form, Page page) {
        // The activity filters from form are kept, and the subquery limits them to activities
        // where the user has a record with delete_mark = 0. apply binds {0} as a statement
        // parameter, so createId is not spliced into the SQL text.
        return activityBaseService.simple(activityBaseService.query(form).apply(
                "id IN (SELECT activity_id FROM ba_activity_user WHERE delete_mark = 0 AND creater_id = {0})", form.getCreateId()), page);
    }
}
