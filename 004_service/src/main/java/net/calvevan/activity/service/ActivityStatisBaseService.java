/*
 * Keeps one statistics row per activity, holding its work count, participant count and
 * participation count, on top of the generic base service. Beans coming in pass through toEntity
 * and rows going out pass through toDto, so the dto's createId and the entity's createrId stay in
 * step both ways. Both update methods build their own update wrappers rather than using the base
 * update, which turns zero values into null and skips them.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.activity.dao.ActivityStatisBaseDao;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.entity.ActivityStatisEntity;
import net.calvevan.activity.params.PagingQueryForm;

import org.springframework.stereotype.Service;

/**
 * 活动参与统计（activity_statis）；dto 的 createId 对应 creater_id
 */
@Service
public class ActivityStatisBaseService extends BaseServiceSupport<ActivityStatisBaseDao, ActivityStatisEntity, ActivityStatisDto>
        implements IActivityStatisBaseService {

    @Override
    public ActivityStatisDto add(Object bean) {
        // The bean is made an entity here so that createId reaches createrId; super.add then takes
        // that entity as it is instead of copying it again.
        return super.add(toEntity(bean));
    }

    /**
     * 方法描述：按 id 写入统计数（作品数、参与人数、参与次数，0 也写入）
     */
    @Override
    public int update(Object bean) {
        ActivityStatisEntity entity = toEntity(bean);
        // Each count is set only when it is non-null, but 0 is a value: a participantNumber of 0
        // writes participant_number = 0, where the base update would null it and leave the column
        // alone.
        LambdaUpdateWrapper<ActivityStatisEntity> update = Wrappers.<ActivityStatisEntity>lambdaUpdate()
                .set(entity.getOpusNumber() != null, ActivityStatisEntity::getOpusNumber, entity.getOpusNumber())
                .set(entity.getParticipantNumber() != null, ActivityStatisEntity::getParticipantNumber, entity.getParticipantNumber())
                .set(entity.getParticipantTime() != null, ActivityStatisEntity::getParticipantTime, entity.getParticipantTime())
                .eq(ActivityStatisEntity::getId, entity.getId());
        // With a null entity, only the wrapper's set and where parts are used; the answer is the
        // number of rows changed, 0 when the id has no row.
        return dao.update(null, update);
    }

    /**
     * 方法描述：获取活动的统计记录，没有时为 null
     */
    public ActivityStatisDto getByActivityId(long activityId) {
        // When an activity has several rows, the one with the lowest id is answered.
        return list(Wrappers.<ActivityStatisEntity>lambdaQuery().eq(ActivityStatisEntity::getActivityId, activityId)
                .orderByAsc(ActivityStatisEntity::getId)).stream().findFirst().orElse(null);
    }

    /**
     * 方法描述：分页获取按参与人数降序的活动
     */
    public List<ActivitySimpleResultDto> getAllOrder(PagingQueryForm form, Page page) {
        // A missing status or ANY_STATUS means no status filter (null); any other status is passed
        // on to the popular query.
        Integer status = form.getStatus() == null || form.getStatus() == ActivityBaseService.ANY_STATUS ? null : form.getStatus();
        // page runs the query on the requested page and writes the total count into page before
        // answering the records.
        return page(page, p -> dao.popular(p, status));
    }

    public List<ActivityStatisDto> findActivityStatisAll() {
        // A null wrapper adds no condition, so every row is read.
        return list(null);
    }

    /**
     * 方法描述：写入重新统计的作品数
     */
    public int updateActivityStatisAll(ActivityStatisDto activityStatisDto) {
        // Only opus_number is written here, and it is written without the null check that update
        // applies.
        return dao.update(null, Wrappers.<ActivityStatisEntity>lambdaUpdate()
                .set(ActivityStatisEntity::getOpusNumber, activityStatisDto.getOpusNumber())
                .eq(ActivityStatisEntity::getId, activityStatisDto.getId()));
    }

    @Override
    protected ActivityStatisDto toDto(Object row) {
        ActivityStatisDto dto = super.toDto(row);
        // The cast holds because rows come from this service's DAO; for a null row createrId stays
        // null and no copy is made.
        Long createrId = row == null ? null : ((ActivityStatisEntity) row).getCreaterId();
        if (createrId != null) {
            dto.setCreateId(createrId);
        }
        return dto;
    }

    @Override
    protected List<ActivityStatisDto> toDtos(List<?> rows) {
        // Rows are mapped one by one so the createId copy in toDto also happens for lists; the
        // base toDtos copies them without that step.
        return rows.stream().map(this::toDto).collect(Collectors.toList());
    }

    private ActivityStatisEntity toEntity(Object bean) {
        if (bean instanceof ActivityStatisEntity) {
            return (ActivityStatisEntity) bean;
        }
        ActivityStatisEntity entity = BeanTransferUtil.toObject(bean, ActivityStatisEntity.class);
        if (bean instanceof ActivityStatisDto) {
            // createId and createrId differ in name, so the plain property copy leaves createrId
            // unset and it is copied by hand.
            entity.setCreaterId(((ActivityStatisDto) bean).getCreateId());
        }
        return entity;
    }
}
