/*
 * Manages theme templates and their attached records: picture components, book resources per
 * grade, and opus classifies with their formats and participant grades. It does this by composing
 * several base services. The list methods fetch base rows, copy each one into a biz DTO with
 * BeanTransferUtil, and then enrich it with extra per-row lookups such as cover URL, image URL,
 * book details, formats and grades. Most write methods delete the matching child rows before
 * inserting new ones, so repeated saves replace data instead of piling it up. Template-level
 * methods pass type 1 when they touch classifies, formats and participants. Deleting a template
 * removes the children first and the template row last.
 */
package net.calvevan.activity.service;

import com.calvevan.reading.dto.BookDto;
import com.calvevan.reading.service.IBookBaseService;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.sso.client.util.SessionLocal;

import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.activity.dto.TemplatePictureBizDto;
import net.calvevan.activity.dto.TemplatePictureDto;
import net.calvevan.activity.dto.TemplateResourceBizDto;
import net.calvevan.activity.dto.TemplateResourceDto;
import net.calvevan.activity.dto.ThemeOpusClassifyBizDto;
import net.calvevan.activity.dto.ThemeOpusClassifyDto;
import net.calvevan.activity.dto.ThemeOpusFormatDto;
import net.calvevan.activity.dto.ThemeOpusParticipantsDto;
import net.calvevan.activity.dto.ThemeTemplateBizDto;
import net.calvevan.activity.dto.ThemeTemplateDto;
import net.calvevan.activity.params.OpusClassifyBizAddParam;
import net.calvevan.activity.params.ThemeTemplateAddBizParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureAddParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureSearchParam;
import net.calvevan.activity.params.templateResource.TemplateResourceSearchParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifyAddParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifySearchParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifyUpdateParam;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatAddParam;
import net.calvevan.activity.params.themeOpusFormat.ThemeOpusFormatSearchParam;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsAddParam;
import net.calvevan.activity.params.themeOpusParticipants.ThemeOpusParticipantsSearchParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateSearchParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateUpdateParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ThemeTemplateBizService implements IThemeTemplateBizService {

    @Autowired
    private IThemeTemplateBaseService themeTemplateBaseService;

    @Autowired
    private ITemplatePictureBaseService templatePictureBaseService;

    @Autowired
    private ITemplateResourceBaseService templateResourceBaseService;

    @Autowired
    private IThemeOpusClassifyBaseService themeOpusClassifyBaseService;

    @Autowired
    private IThemeOpusFormatBaseService themeOpusFormatBaseService;

    @Autowired
    private IThemeOpusParticipantsBaseService themeOpusParticipantsBaseService;

    @Autowired
    private FilePathService filePathService;

    @Autowired
    private IBookBaseService bookBaseService;

    /**
     * 查询模板列表
     *
     * @param searchParam
     * @param page
     * @return
     */
    public List<ThemeTemplateBizDto> listPage(ThemeTemplateSearchParam searchParam, Page page) {
        List<ThemeTemplateBizDto> result = CollectionUtil.list();
        // The page limits only the template query. Each template on the page then costs one more
        // unpaged picture query.
        List<ThemeTemplateDto> themeTemplateDtos = themeTemplateBaseService.listByParam(searchParam, page);
        if (!Util.isEmpty(themeTemplateDtos)) {
            themeTemplateDtos.stream().forEach(e -> {
                ThemeTemplateBizDto themeTemplateBizDto = BeanTransferUtil.toObject(e, ThemeTemplateBizDto.class);
                //根据主题模板id查询封面
                TemplatePictureSearchParam templatePictureSearchParam = new TemplatePictureSearchParam();
                templatePictureSearchParam.setTemplateId(e.getId());
                // Type 4 pictures supply the cover. Only the first row returned is used, so if
                // there are several type-4 rows, the storage order decides the cover.
                templatePictureSearchParam.setType(4);
                List<TemplatePictureDto> templatePictureDtos = templatePictureBaseService.listByParam(templatePictureSearchParam);
                // A template with no cover picture is still returned; its coverUrl is simply not
                // set here.
                if (!Util.isEmpty(templatePictureDtos)) {
                    themeTemplateBizDto.setCoverUrl(filePathService.GetFriendlyURLString(templatePictureDtos.get(0).getImgPath()));
                }
                result.add(themeTemplateBizDto);
            });
        }
        return result;
    }

    /**
     * 添加图片组件
     *
     * @param addParam
     * @return
     */
    public TemplatePictureDto addPicture(TemplatePictureAddParam addParam) {
        //1 删除该id对应的图片,如果有
        templatePictureBaseService.deleteByParam(new TemplatePictureSearchParam(addParam.getTemplateId(), addParam.getType()));
        //2 添加图片组件
        return templatePictureBaseService.addOne(addParam);
    }

    /**
     * 根据模板id获取图片组件
     *
     * @param searchParam
     * @return
     */
    public List<TemplatePictureBizDto> picturesByTemplateId(TemplatePictureSearchParam searchParam) {
        List<TemplatePictureBizDto> result = CollectionUtil.list();
        //根据主题模板id查询图片组件
        List<TemplatePictureDto> templatePictureDtos = templatePictureBaseService.listByParam(searchParam);
        // An empty or missing picture list gives an empty result list rather than null.
        if (!Util.isEmpty(templatePictureDtos)) {
            templatePictureDtos.stream().forEach(e -> {
                TemplatePictureBizDto templatePictureBizDto = BeanTransferUtil.toObject(e, TemplatePictureBizDto.class);
                // The URL comes from the copied imgPath, and the raw path stays on the DTO next to
                // it.
                templatePictureBizDto.setImgUrl(filePathService.GetFriendlyURLString(templatePictureBizDto.getImgPath()));
                result.add(templatePictureBizDto);
            });
        }
        return result;
    }


    /**
     * 添加资源书籍组件
     *
     * @param addParam
     */
    public void addResource(ThemeTemplateAddBizParam addParam) {
        // The delete key is the template id plus the grade, so only this grade's resources are
        // replaced and other grades keep theirs.
        TemplateResourceSearchParam searchParam = new TemplateResourceSearchParam();
        searchParam.setTemplateId(addParam.getId());
        searchParam.setGrade(addParam.getGrade());
        //1 删除
        templateResourceBaseService.delByParam(searchParam);
        // The delete above runs even when the book list is empty, so sending no books clears the
        // grade. The new rows are added exactly as supplied; this method does not stamp the
        // template id or grade onto them.
        if (!Util.isEmpty(addParam.getBookAddParams())) {
            //2 批量添加
            templateResourceBaseService.addBatch(addParam.getBookAddParams());
        }
    }

    @Override
    public void addClassify(OpusClassifyBizAddParam addParam) {
        // An id of 0 means create. Any other value is treated as an existing classify, and only
        // its intro and name are updated; the creator, source and type are left untouched.
        long classifyId = addParam.getId();
        //分类id为0则新增
        if (classifyId == 0L) {
            //新增分类
            ThemeOpusClassifyAddParam classifyAddParam = new ThemeOpusClassifyAddParam();
            classifyAddParam.setCreaterId(addParam.getCurrentUserId());
            classifyAddParam.setIntro(addParam.getIntro());
            classifyAddParam.setName(addParam.getName());
            classifyAddParam.setSourceId(addParam.getSourceId());
            classifyAddParam.setType(addParam.getType());
            // The generated id replaces 0, so the formats and grades below attach to the new
            // classify.
            classifyId = themeOpusClassifyBaseService.addOne(classifyAddParam).getId();
        }
        //否则更新其他属性
        else {
            ThemeOpusClassifyUpdateParam updateParam = new ThemeOpusClassifyUpdateParam();
            updateParam.setId(classifyId);
            updateParam.setIntro(addParam.getIntro());
            updateParam.setName(addParam.getName());
            themeOpusClassifyBaseService.updateOne(updateParam);
        }
        //添加作品的格式
        long finalClassifyId = classifyId;
        // Formats and grades are only appended here and never cleared. Updating an existing
        // classify without clearing them first, as addRequire does, would add duplicates.
        if (!Util.isEmpty(addParam.getFormats())) {
            List<ThemeOpusFormatAddParam> templateOpusFormatAddParams = CollectionUtil.list();
            // Each format value becomes one row carrying the classify id, type, source id and
            // creator. For example, two formats produce two rows with the same classifyId.
            addParam.getFormats().stream().forEach(e -> {
                ThemeOpusFormatAddParam formatAddParam = new ThemeOpusFormatAddParam();
                formatAddParam.setType(addParam.getType());
                formatAddParam.setClassifyId(finalClassifyId);
                formatAddParam.setCreaterId(addParam.getCurrentUserId());
                formatAddParam.setFormat(e);
                formatAddParam.setSourceId(addParam.getSourceId());
                templateOpusFormatAddParams.add(formatAddParam);
            });
            themeOpusFormatBaseService.addBatch(templateOpusFormatAddParams);
        }
        //添加参赛年级
        if (!Util.isEmpty(addParam.getGrades())) {
            List<ThemeOpusParticipantsAddParam> templateOpusParticipantsAddParams = CollectionUtil.list();
            // Each grade entry becomes its own participant row, built the same way as the format
            // rows.
            addParam.getGrades().stream().forEach(e -> {
                ThemeOpusParticipantsAddParam participantsAddParam = new ThemeOpusParticipantsAddParam();
                participantsAddParam.setClassifyId(finalClassifyId);
                participantsAddParam.setType(addParam.getType());
                participantsAddParam.setCreaterId(addParam.getCurrentUserId());
                participantsAddParam.setGrades(e);
                participantsAddParam.setSourceId(addParam.getSourceId());
                templateOpusParticipantsAddParams.add(participantsAddParam);
            });
            themeOpusParticipantsBaseService.addBatch(templateOpusParticipantsAddParams);
        }
    }

    @Override
    public List<ThemeOpusClassifyBizDto> listClassify(ThemeOpusClassifySearchParam searchParam) {
        List<ThemeOpusClassifyBizDto> result = CollectionUtil.list();
        List<ThemeOpusClassifyDto> themeOpusClassifyDtos = themeOpusClassifyBaseService.listByParam(searchParam);
        if (!Util.isEmpty(themeOpusClassifyDtos)) {
            // Each classify costs two more queries, one for formats and one for grades, both keyed
            // by the search type and the classify id. N classifies therefore cost 2N + 1 queries.
            themeOpusClassifyDtos.stream().forEach(e -> {
                ThemeOpusClassifyBizDto themeOpusClassifyBizDto = BeanTransferUtil.toObject(e, ThemeOpusClassifyBizDto.class);
                //根据分类id查询作品的格式
                List<ThemeOpusFormatDto> themeOpusFormatDtos = themeOpusFormatBaseService.listByParam(new ThemeOpusFormatSearchParam(searchParam.getType(), themeOpusClassifyBizDto.getId()));
                // If a classify has no formats, setFormats is never called and the value copied by
                // BeanTransferUtil stays. The same applies to grades below.
                if (!Util.isEmpty(themeOpusFormatDtos)) {
                    themeOpusClassifyBizDto.setFormats(themeOpusFormatDtos.stream().map(themeOpusFormatDto -> themeOpusFormatDto.getFormat()).collect(Collectors.toList()));
                }
                //根据分类id查询参赛年级
                List<ThemeOpusParticipantsDto> themeOpusParticipantsDtos = themeOpusParticipantsBaseService.listByParam(new ThemeOpusParticipantsSearchParam(searchParam.getType(), themeOpusClassifyBizDto.getId()));
                if (!Util.isEmpty(themeOpusParticipantsDtos)) {
                    themeOpusClassifyBizDto.setGrades(themeOpusParticipantsDtos.stream().map(themeOpusParticipantsDto -> themeOpusParticipantsDto.getGrades()).collect(Collectors.toList()));
                }
                result.add(themeOpusClassifyBizDto);
            });
        }
        return result;
    }

    /**
     * Formats and participants are deleted before the classify, both keyed by the param's type and
     * id. The returned count comes from the final classify delete only.
     */
    public int delClassify(ThemeOpusClassifySearchParam searchParam) {
        //1 删除该分类对应的作品格式
        themeOpusFormatBaseService.delByParam(new ThemeOpusFormatSearchParam(searchParam.getType(), searchParam.getId()));
        //2 删除参赛年级
        themeOpusParticipantsBaseService.delByParam(new ThemeOpusParticipantsSearchParam(searchParam.getType(), searchParam.getId()));
        //3 删除分类
        return themeOpusClassifyBaseService.delete(searchParam.getId());
    }

    /**
     * Any id of 0 or less, not just exactly 0, takes the insert path. The creator is set only on
     * insert, from the session user.
     */
    public ThemeTemplateDto addBase(ThemeTemplateAddBizParam addParam) {
        //id=0则添加
        if (0L >= addParam.getId()) {
            addParam.setCreaterId(SessionLocal.getUser().getId());
            return themeTemplateBaseService.addOne(addParam);
        }
        //更新
        ThemeTemplateUpdateParam updateParam = BeanTransferUtil.toObject(addParam, ThemeTemplateUpdateParam.class);
        themeTemplateBaseService.updateOne(updateParam);
        // The return value is rebuilt from the input, not re-read, so it holds only what the
        // caller sent plus the id.
        return BeanTransferUtil.toObject(addParam, ThemeTemplateDto.class);
    }

    /**
     * The order is: update the template, clear its type-1 formats and participants, then run each
     * classify through addClassify. addClassify appends fresh formats and grades, so clearing them
     * first prevents duplicates. Classify rows that are missing from a non-empty list are not
     * deleted here.
     */
    public void addRequire(ThemeTemplateAddBizParam addParam) {
        //1 更新
        ThemeTemplateUpdateParam updateParam = BeanTransferUtil.toObject(addParam, ThemeTemplateUpdateParam.class);
        themeTemplateBaseService.updateOne(updateParam);
        //2 删除作品格式和参赛年级
        ThemeOpusFormatSearchParam themeOpusFormatSearchParam = new ThemeOpusFormatSearchParam();
        themeOpusFormatSearchParam.setSourceId(addParam.getId());
        themeOpusFormatSearchParam.setType(1);
        themeOpusFormatBaseService.delByParam(themeOpusFormatSearchParam);
        ThemeOpusParticipantsSearchParam themeOpusParticipantsSearchParam = new ThemeOpusParticipantsSearchParam();
        themeOpusParticipantsSearchParam.setSourceId(addParam.getId());
        themeOpusParticipantsSearchParam.setType(1);
        themeOpusParticipantsBaseService.delByParam(themeOpusParticipantsSearchParam);
        //3 添加分类
        if (!Util.isEmpty(addParam.getClassifyParams())) {
            // Each classify uses its own type and sourceId when writing child rows; the template
            // id is not copied onto it here.
            addParam.getClassifyParams().stream().forEach(e -> addClassify(e));
        }
        //4 分类不存在,则删除对应的分类及其相关属性
        else {
            // An empty classify list removes every type-1 classify under the template, together
            // with their formats and grades.
            delClassifyBySourceId(addParam.getId(), 1);
        }
    }


    public ThemeTemplateBizDto getRequire(ThemeTemplateSearchParam searchParam) {
        // If no template exists for the id, the Util.isEmpty check below skips the classify
        // lookup.
        ThemeTemplateBizDto result = BeanTransferUtil.toObject(themeTemplateBaseService.get(searchParam.getId()), ThemeTemplateBizDto.class);
        //分类标志是1,查询分类列表
        if (!Util.isEmpty(result) && 1 == result.getSortFlag()) {
            // The search param is built from the template id and type 1, the same pairing that
            // addRequire and del use.
            List<ThemeOpusClassifyBizDto> themeOpusClassifyDtos = listClassify(new ThemeOpusClassifySearchParam(searchParam.getId(), 1));
            if (!Util.isEmpty(themeOpusClassifyDtos)) {
                result.setClassifyParams(themeOpusClassifyDtos);
            }
        }
        return result;
    }

    public int upper(long id) {
        ThemeTemplateUpdateParam updateParam = new ThemeTemplateUpdateParam();
        updateParam.setId(id);
        // Only id and status are set, so the update changes the status to 1 and leaves the other
        // columns as given by the base service. The return value is updateOne's count.
        updateParam.setStatus(1);
        return themeTemplateBaseService.updateOne(updateParam);
    }

    public List<TemplateResourceBizDto> listResourcePage(TemplateResourceSearchParam searchParam, Page page) {
        List<TemplateResourceBizDto> result = CollectionUtil.list();
        //根据年级从资源中找书籍信息
        List<TemplateResourceDto> templateResourceDtos = templateResourceBaseService.listByParam(searchParam, page);
        if (!Util.isEmpty(templateResourceDtos)) {
            templateResourceDtos.stream().forEach(e -> {
                TemplateResourceBizDto templateResourceBizDto = BeanTransferUtil.toObject(e, TemplateResourceBizDto.class);
                //查询书籍信息
                BookDto bookDto = bookBaseService.get(e.getBookId());
                // A resource whose book is missing is still returned, just without a name,
                // publisher or cover URL.
                if (!Util.isEmpty(bookDto)) {
                    templateResourceBizDto.setName(bookDto.getName());
                    templateResourceBizDto.setPublishHouse(bookDto.getPublishHouse());
                    templateResourceBizDto.setBookCoverUrl(filePathService.GetFriendlyURLString(bookDto.getCoverPath()));
                }
                result.add(templateResourceBizDto);
            });
        }
        return result;
    }

    /**
     * 删除主题模板
     *
     * @param id
     * @return
     */
    public int del(long id) {
        //先删除分类表,作品格式,及其相关属性
        delClassifyBySourceId(id, 1);
        //删除书籍资源
        TemplateResourceSearchParam templateResourceSearchParam = new TemplateResourceSearchParam();
        // Only the template id is set, so resources for every grade are removed.
        templateResourceSearchParam.setTemplateId(id);
        templateResourceBaseService.delByParam(templateResourceSearchParam);
        //删除图片组件
        TemplatePictureSearchParam templatePictureSearchParam = new TemplatePictureSearchParam();
        // The type is left unset, so all picture types of the template are removed. addPicture, by
        // contrast, deletes by id and type.
        templatePictureSearchParam.setTemplateId(id);
        templatePictureBaseService.deleteByParam(templatePictureSearchParam);
        //最后删除模板
        return themeTemplateBaseService.delete(id);
    }

    /**
     * 根据主题模板id删除分类,及其相关属性
     *
     * @param sourceId
     */
    @Override
    public void delClassifyBySourceId(long sourceId, int type) {
        // Everything of this type under the source id is removed: classifies, formats and
        // participant grades.
        ThemeOpusClassifySearchParam themeOpusClassifySearchParam = new ThemeOpusClassifySearchParam();
        themeOpusClassifySearchParam.setSourceId(sourceId);
        themeOpusClassifySearchParam.setType(type);
        // Unlike delClassify, the classifies go first here. All three tables are filtered by
        // sourceId and type, so no classify ids are needed.
        themeOpusClassifyBaseService.delByParam(themeOpusClassifySearchParam);
        ThemeOpusFormatSearchParam themeOpusFormatSearchParam = new ThemeOpusFormatSearchParam();
        themeOpusFormatSearchParam.setSourceId(sourceId);
        themeOpusFormatSearchParam.setType(type);
        themeOpusFormatBaseService.delByParam(themeOpusFormatSearchParam);
        ThemeOpusParticipantsSearchParam themeOpusParticipantsSearchParam = new ThemeOpusParticipantsSearchParam();
        themeOpusParticipantsSearchParam.setSourceId(sourceId);
        themeOpusParticipantsSearchParam.setType(type);
        themeOpusParticipantsBaseService.delByParam(themeOpusParticipantsSearchParam);
    }
}
