/*
 * Declares operations on ThemeOpusParticipantsDto records, extending IBaseService with the
 * participants add and update params. Deletion and listing both accept
 * ThemeOpusParticipantsSearchParam, so a filter built for one call fits the other; delByParam
 * returns an int.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.ThemeOpusParticipantsDto;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsAddParam;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsSearchParam;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsUpdateParam;

public interface IThemeOpusParticipantsBaseService extends IBaseService<ThemeOpusParticipantsDto,
        ThemeOpusParticipantsAddParam, ThemeOpusParticipantsUpdateParam> {

    /**
     * 方法描述：通过参数删除
     *
     * @param deleteParam deleteParam
     */
    int delByParam(ThemeOpusParticipantsSearchParam deleteParam);

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam searchParam
     */
    List<ThemeOpusParticipantsDto> listByParam(ThemeOpusParticipantsSearchParam searchParam);
}
