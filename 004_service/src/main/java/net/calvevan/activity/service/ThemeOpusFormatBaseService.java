/*
 * Lists and deletes work format rows through one match condition built from the search param.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dao.ThemeOpusFormatBaseDao;
import net.calvevan.activity.dto.ThemeOpusFormatDto;
import net.calvevan.activity.entity.ThemeOpusFormatEntity;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatAddParam;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatSearchParam;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 作品格式
 */
@Service
public class ThemeOpusFormatBaseService extends BaseServiceImpl<ThemeOpusFormatBaseDao, ThemeOpusFormatEntity, ThemeOpusFormatDto,
        ThemeOpusFormatAddParam, ThemeOpusFormatUpdateParam>
        implements IThemeOpusFormatBaseService {

    @Override
    public int delByParam(ThemeOpusFormatSearchParam deleteParam) {
        // Uses the same condition as the list below, so it removes exactly what that list returns
        // for the param and reports how many.
        return deleteWhere(match(deleteParam));
    }

    @Override
    public List<ThemeOpusFormatDto> listByParam(ThemeOpusFormatSearchParam searchParam) {
        // Ascending id keeps the order fixed across calls.
        return list(match(searchParam).orderByAsc("id"));
    }
}
