/*
 * Lists and deletes participating-grade rows, with both filtered by the match condition of the
 * search param.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dao.ThemeOpusParticipantsBaseDao;
import net.calvevan.activity.dto.ThemeOpusParticipantsDto;
import net.calvevan.activity.entity.ThemeOpusParticipantsEntity;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsAddParam;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsSearchParam;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 参赛年级
 */
@Service
public class ThemeOpusParticipantsBaseService extends BaseServiceImpl<ThemeOpusParticipantsBaseDao, ThemeOpusParticipantsEntity, ThemeOpusParticipantsDto,
        ThemeOpusParticipantsAddParam, ThemeOpusParticipantsUpdateParam>
        implements IThemeOpusParticipantsBaseService {

    @Override
    public int delByParam(ThemeOpusParticipantsSearchParam deleteParam) {
        // Deleting uses the same match as listing, so passing the param used to list removes those
        // rows. The result is the number deleted.
        return deleteWhere(match(deleteParam));
    }

    @Override
    public List<ThemeOpusParticipantsDto> listByParam(ThemeOpusParticipantsSearchParam searchParam) {
        // Sorts by ascending id so callers see a stable order.
        return list(match(searchParam).orderByAsc("id"));
    }
}
