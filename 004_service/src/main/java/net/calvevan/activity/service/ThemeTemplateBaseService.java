/*
 * Lists theme templates that match a search param, newest id first, with an optional page.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import net.calvevan.activity.dao.ThemeTemplateBaseDao;
import net.calvevan.activity.dto.ThemeTemplateDto;
import net.calvevan.activity.entity.ThemeTemplateEntity;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateAddParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateSearchParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 主题模板
 */
@Service
public class ThemeTemplateBaseService extends BaseServiceImpl<ThemeTemplateBaseDao, ThemeTemplateEntity, ThemeTemplateDto,
        ThemeTemplateAddParam, ThemeTemplateUpdateParam>
        implements IThemeTemplateBaseService {

    @Override
    public List<ThemeTemplateDto> listByParam(ThemeTemplateSearchParam searchParam) {
        // Sends a null page to the paged form, so the unpaged list keeps the same filter and
        // descending id order.
        return listByParam(searchParam, null);
    }

    /**
     * 模板列表，新建的在前
     */
    @Override
    public List<ThemeTemplateDto> listByParam(ThemeTemplateSearchParam searchParam, Page page) {
        // Descending id puts the highest id at the top of the first page.
        return list(match(searchParam).orderByDesc("id"), page);
    }
}
