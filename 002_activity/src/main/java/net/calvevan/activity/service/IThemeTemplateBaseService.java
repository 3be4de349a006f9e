/*
 * Declares operations on ThemeTemplateDto records over IBaseService, typed with the theme-template
 * add and update params.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ThemeTemplateDto;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateAddParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateSearchParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateUpdateParam;

/**
 * listByParam is overloaded: both versions take ThemeTemplateSearchParam, and the second adds a
 * Page to bound the results.
 */
public interface IThemeTemplateBaseService extends IBaseService<ThemeTemplateDto, ThemeTemplateAddParam,
        ThemeTemplateUpdateParam> {
    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     */
    List<ThemeTemplateDto> listByParam(ThemeTemplateSearchParam searchParam);

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     * @param page 分页参数
     */
    List<ThemeTemplateDto> listByParam(ThemeTemplateSearchParam searchParam, Page page);
}
