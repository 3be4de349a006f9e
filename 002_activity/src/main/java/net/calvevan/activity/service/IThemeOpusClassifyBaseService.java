/*
 * Declares operations on ThemeOpusClassifyDto records, extending IBaseService with the classify
 * add and update params. Deletion and listing both take ThemeOpusClassifySearchParam, so one
 * filter object fits either call; delByParam returns an int.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.ThemeOpusClassifyDto;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifyAddParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifySearchParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifyUpdateParam;

public interface IThemeOpusClassifyBaseService extends IBaseService<ThemeOpusClassifyDto, ThemeOpusClassifyAddParam,
        ThemeOpusClassifyUpdateParam> {

    /**
     * 方法描述：通过参数删除
     *
     * @param deleteParam 参数DeleteParam
     */
    int delByParam(ThemeOpusClassifySearchParam deleteParam);

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 参数
     */
    List<ThemeOpusClassifyDto> listByParam(ThemeOpusClassifySearchParam searchParam);

}
