/*
 * Lists and deletes work classification rows, with both operations filtered by the match condition
 * of the search param.
 */
package net.calvevan.activity.service;

import net.calvevan.activity.dao.ThemeOpusClassifyBaseDao;
import net.calvevan.activity.dto.ThemeOpusClassifyDto;
import net.calvevan.activity.entity.ThemeOpusClassifyEntity;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifyAddParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifySearchParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifyUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 作品分类
 */
@Service
public class ThemeOpusClassifyBaseService extends BaseServiceImpl<ThemeOpusClassifyBaseDao, ThemeOpusClassifyEntity, ThemeOpusClassifyDto,
        ThemeOpusClassifyAddParam, ThemeOpusClassifyUpdateParam>
        implements IThemeOpusClassifyBaseService {

    @Override
    public int delByParam(ThemeOpusClassifySearchParam deleteParam) {
        // Shares match with listByParam, so the rows removed are the rows that list shows for the
        // same param. The result is the count deleted.
        return deleteWhere(match(deleteParam));
    }

    @Override
    public List<ThemeOpusClassifyDto> listByParam(ThemeOpusClassifySearchParam searchParam) {
        // Returns rows in ascending id order.
        return list(match(searchParam).orderByAsc("id"));
    }
}
