/*
 * Declares operations on ThemeOpusFormatDto records through IBaseService, typed with the format
 * add and update params. delByParam and listByParam share ThemeOpusFormatSearchParam, so the same
 * filter type reads or removes rows.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.ThemeOpusFormatDto;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatAddParam;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatSearchParam;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatUpdateParam;

public interface IThemeOpusFormatBaseService extends IBaseService<ThemeOpusFormatDto, ThemeOpusFormatAddParam,
        ThemeOpusFormatUpdateParam> {

    /**
     * 方法描述：通过参数删除
     *
     * @param deleteParam deleteParam
     */
    int delByParam(ThemeOpusFormatSearchParam deleteParam);

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 参数
     */
    List<ThemeOpusFormatDto> listByParam(ThemeOpusFormatSearchParam searchParam);

}
