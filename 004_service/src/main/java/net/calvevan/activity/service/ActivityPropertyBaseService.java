/*
 * Reads and deletes activity_property rows, the typed property values attached to an activity.
 * findByPropertyType builds one OR group through the helper or, with one branch for each property
 * type the form sets.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.Arrays;
import java.util.List;

import net.calvevan.activity.dao.ActivityPropertyBaseDao;
import net.calvevan.activity.dto.ActivityPropertyDto;
import net.calvevan.activity.entity.ActivityPropertyEntity;
import net.calvevan.activity.enums.PropertyTypeEnum;
import net.calvevan.activity.params.ActivityPropertySearchParam;
import net.calvevan.activity.params.PagingQueryForm;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 活动属性（activity_property）
 */
@Service
public class ActivityPropertyBaseService extends BaseServiceSupport<ActivityPropertyBaseDao, ActivityPropertyEntity, ActivityPropertyDto>
        implements IActivityPropertyBaseService {

    @Override
    public void deleteByActivity(long activityId, int propertyType) {
        // Deletes only the rows of this one property type, leaving the activity's other properties
        // in place.
        dao.delete(Wrappers.<ActivityPropertyEntity>lambdaQuery().eq(ActivityPropertyEntity::getActivityId, activityId)
                .eq(ActivityPropertyEntity::getPropertyType, propertyType));
    }

    @Override
    public List<ActivityPropertyDto> findByActivityById(long id) {
        return list(Wrappers.<ActivityPropertyEntity>lambdaQuery().eq(ActivityPropertyEntity::getActivityId, id));
    }

    /**
     * 方法描述：获取学段（termId）、学科（subjectIds）或年级（gradeYearId）符合的属性行，各值可为逗号分隔的列表
     */
    @Override
    public List<ActivityPropertyDto> findByPropertyType(PagingQueryForm form) {
        LambdaQueryWrapper<ActivityPropertyEntity> query = Wrappers.lambdaQuery();
        query.and(q -> {
            // The group opens with 1 = 0, so it stays false until a branch is added. With no term,
            // subject or grade year set, the query matches nothing instead of every row.
            q.apply("1 = 0");
            or(q, PropertyTypeEnum.TERM, form.getTermId());
            or(q, PropertyTypeEnum.SUBJECT, form.getSubjectIds());
            or(q, PropertyTypeEnum.GRADE_YEAR, form.getGradeYearId());
        });
        return list(query);
    }

    @Override
    public List<ActivityPropertyDto> listByParam(ActivityPropertySearchParam searchParam) {
        return list(match(searchParam));
    }

    private static void or(LambdaQueryWrapper<ActivityPropertyEntity> query, PropertyTypeEnum type, String values) {
        // Adds OR (property_type = type AND property_value IN the split values) only when values
        // has text. For subjects "4,7" that is SUBJECT's key with property_value IN ('4','7').
        query.or(StringUtils.hasText(values), q -> q.eq(ActivityPropertyEntity::getPropertyType, type.intKey())
                .in(ActivityPropertyEntity::getPropertyValue, Arrays.asList(String.valueOf(values).split(","))));
    }
}
