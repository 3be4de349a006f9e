/*
 * Lists and deletes platform relation rows, using the same match condition built from a search
 * param for both.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dao.PlatformRelationBaseDao;
import net.calvevan.activity.dto.PlatformRelationDto;
import net.calvevan.activity.entity.PlatformRelationEntity;
import net.calvevan.activity.params.platformRelation.PlatformRelationAddParam;
import net.calvevan.activity.params.platformRelation.PlatformRelationSearchParam;
import net.calvevan.activity.params.platformRelation.PlatformRelationUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 平台关联
 */
@Service
public class PlatformRelationBaseService extends BaseServiceImpl<PlatformRelationBaseDao, PlatformRelationEntity, PlatformRelationDto,
        PlatformRelationAddParam, PlatformRelationUpdateParam> implements IPlatformRelationBaseService {

    @Override
    public List<PlatformRelationDto> listByParam(PlatformRelationSearchParam searchParam) {
        // Ordering by id keeps repeated calls in the same order.
        return list(match(searchParam).orderByAsc("id"));
    }

    @Override
    public int deleteByParam(PlatformRelationSearchParam deleteParam) {
        // Uses the same match as listByParam, so it deletes exactly the rows that a list with the
        // same param returns. The result is the count removed.
        return deleteWhere(match(deleteParam));
    }
}
