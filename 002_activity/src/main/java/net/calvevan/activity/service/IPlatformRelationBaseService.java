/*
 * Declares operations on PlatformRelationDto records, extending IBaseService with the relation add
 * and update params. Listing and deletion share PlatformRelationSearchParam, so one parameter type
 * both selects rows to read and rows to remove; deleteByParam returns an int.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.PlatformRelationDto;
import net.calvevan.activity.params.platformRelation.PlatformRelationAddParam;
import net.calvevan.activity.params.platformRelation.PlatformRelationSearchParam;
import net.calvevan.activity.params.platformRelation.PlatformRelationUpdateParam;

public interface IPlatformRelationBaseService extends IBaseService<PlatformRelationDto, PlatformRelationAddParam,
        PlatformRelationUpdateParam> {
    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     */
    List<PlatformRelationDto> listByParam(PlatformRelationSearchParam searchParam);

    /**
     * 方法描述：删除
     *
     * @param deleteParam 查询参数
     */
    int deleteByParam(PlatformRelationSearchParam deleteParam);

}
