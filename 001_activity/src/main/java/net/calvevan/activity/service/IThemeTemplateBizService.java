/*
 * Service contract for theme templates and the data tied to them. It covers paged template and
 * resource listings, template pictures, work classifications, base and requirement data, and upper
 * and delete operations by id. Adding base data returns a ThemeTemplateDto, while addResource and
 * addRequire take the same parameter type and return nothing.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.TemplatePictureBizDto;
import net.calvevan.activity.dto.TemplatePictureDto;
import net.calvevan.activity.dto.TemplateResourceBizDto;
import net.calvevan.activity.dto.ThemeOpusClassifyBizDto;
import net.calvevan.activity.dto.ThemeTemplateBizDto;
import net.calvevan.activity.dto.ThemeTemplateDto;
import net.calvevan.activity.params.OpusClassifyBizAddParam;
import net.calvevan.activity.params.ThemeTemplateAddBizParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureAddParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureSearchParam;
import net.calvevan.activity.params.templateResource.TemplateResourceSearchParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifySearchParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateSearchParam;

public interface IThemeTemplateBizService {

    /**
     * Takes a Page but returns a plain List, like listResourcePage, rather than a Page result.
     */
    List<ThemeTemplateBizDto> listPage(ThemeTemplateSearchParam templateSearchParam, Page page);

    TemplatePictureDto addPicture(TemplatePictureAddParam pictureAddParam);

    List<TemplatePictureBizDto> picturesByTemplateId(TemplatePictureSearchParam pictureSearchParam);

    void addResource(ThemeTemplateAddBizParam templateAddBizParam);

    void addClassify(OpusClassifyBizAddParam classifyBizAddParam);

    List<ThemeOpusClassifyBizDto> listClassify(ThemeOpusClassifySearchParam classifySearchParam);

    /**
     * Removes classifications matched by a search param and returns an int. delClassifyBySourceId
     * removes by source id and type and returns nothing.
     */
    int delClassify(ThemeOpusClassifySearchParam classifySearchParam);

    ThemeTemplateDto addBase(ThemeTemplateAddBizParam templateAddBizParam);

    void addRequire(ThemeTemplateAddBizParam templateAddBizParam);

    ThemeTemplateBizDto getRequire(ThemeTemplateSearchParam templateSearchParam);

    /**
     * Takes the same primitive id as del and also returns an int.
     */
    int upper(long id);

    List<TemplateResourceBizDto> listResourcePage(TemplateResourceSearchParam resourceSearchParam,Page page);

    /**
     * Deletes a template by primitive id and returns an int; classifications have their own delete
     * methods.
     */
    int del(long id);

    void delClassifyBySourceId(long sourceId, int type);
}
