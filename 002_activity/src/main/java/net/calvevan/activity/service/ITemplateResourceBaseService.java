/*
 * Declares operations on TemplateResourceDto records, extending IBaseService with the
 * template-resource add and update params. listByParam comes in two overloads, one returning
 * everything that matches and one bounded by a Page.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.TemplateResourceDto;
import net.calvevan.activity.params.templateResource.TemplateResourceAddParam;
import net.calvevan.activity.params.templateResource.TemplateResourceSearchParam;
import net.calvevan.activity.params.templateResource.TemplateResourceUpdateParam;

/**
 * delByParam takes the same TemplateResourceSearchParam type as both list overloads, so a filter
 * built for listing can be passed to deletion as it stands.
 */
public interface ITemplateResourceBaseService extends IBaseService<TemplateResourceDto, TemplateResourceAddParam,
        TemplateResourceUpdateParam> {

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     */
    List<TemplateResourceDto> listByParam(TemplateResourceSearchParam searchParam);

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     * @param page 分页参数
     */
    List<TemplateResourceDto> listByParam(TemplateResourceSearchParam searchParam, Page page);

    /**
     * 方法描述：删除
     *
     * @param deleteParam 查询参数
     */
    int delByParam(TemplateResourceSearchParam deleteParam);

}
