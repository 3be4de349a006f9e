/*
 * Serves the endpoints for building a theme activity template step by step: base info, requirement
 * text, picture group, extracurricular resources and creation directions. It also serves putting
 * templates up and taking them down. Most calls go through the template business service. The
 * single-record get goes to the template base service, and resource edits and deletes go to the
 * resource base service. The addRequire, addResource and addClassify endpoints ignore the service
 * result and reply with the fixed success text. The two list-page endpoints carry @Pagination
 * together with a Page argument.
 */
package net.calvevan.activity.controller;

import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;

import net.calvevan.activity.params.OpusClassifyBizAddParam;
import net.calvevan.activity.params.ThemeTemplateAddBizParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureAddParam;
import net.calvevan.activity.params.templatePicture.TemplatePictureSearchParam;
import net.calvevan.activity.params.templateResource.TemplateResourceSearchParam;
import net.calvevan.activity.params.templateResource.TemplateResourceUpdateParam;
import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifySearchParam;
import net.calvevan.activity.params.themeTemplate.ThemeTemplateSearchParam;
import net.calvevan.activity.service.ITemplateResourceBaseService;
import net.calvevan.activity.service.IThemeTemplateBaseService;
import net.calvevan.activity.service.IThemeTemplateBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 主题活动模板
 */
@Controller
@RequestMapping ("activity/theme-template/")
public class ThemeTemplateController
{
    // This service is used only by get, for a direct single-template read.
    @Autowired
    private IThemeTemplateBaseService themeTemplateBaseService;

    @Autowired
    private IThemeTemplateBizService themeTemplateBizService;

    // This service handles only the resource update and delete endpoints, which bypass the
    // business service.
    @Autowired
    private ITemplateResourceBaseService templateResourceBaseService;

 //2-创建主题活动模板基础信息

    /**
     * 添加基本信息
     */
    @ResponseBody
    @PostMapping ("/add-base")
    public Object addBase(@RequestBody ThemeTemplateAddBizParam addParam)
    {
        // This is the first step: it stores the template's base information from the JSON body.
        return themeTemplateBizService.addBase(addParam);
    }

    /**
     * 查询主题活动模板基本信息
     */
    @ResponseBody
    @GetMapping ("/get")
    public Object get(long id)
    {
        // Returns the base-service record for the id as is, with no business-layer processing.
        return themeTemplateBaseService.get(id);
    }

    /**
     * 分页查询主题活动模板基本列表
     */
    @ResponseBody
    @GetMapping ("/list-page")
    @Pagination
    public Object listPage(ThemeTemplateSearchParam searchParam,Page page)
    {
        // The search filters and page are bound from request parameters.
        return themeTemplateBizService.listPage(searchParam,page);
    }

//3-创建主题活动模板说明信息

    /**
     * 添加主题活动说明
     */
    @PostMapping ("/add-require")
    @ResponseBody
    public Object addRequire(@RequestBody ThemeTemplateAddBizParam addParam)
    {
        // The service result is discarded. Whenever addRequire returns without throwing, the reply
        // is the fixed success text.
        themeTemplateBizService.addRequire(addParam);
        return "更新成功";
    }

    /**
     * 查询主题活动模板说明
     */
    @GetMapping("/get-require")
    @ResponseBody
    public Object getRequire(ThemeTemplateSearchParam searchParam)
    {
        // The requirement text is found through search parameters rather than a bare template id.
        return themeTemplateBizService.getRequire(searchParam);
    }

// 4-创建主题活动模板 组图

    /**
     * 添加主题活动组图
     */
    @ResponseBody
    @PostMapping ("/add-picture")
    public Object addPicture(@RequestBody TemplatePictureAddParam addParam)
    {
        // Unlike addRequire, this returns whatever the service produces for the new pictures.
        return themeTemplateBizService.addPicture(addParam);
    }

    /**
     * 根据查询条件查询组图信息
     */
    @ResponseBody
    @GetMapping ("/pictures-by-param")
    public Object picturesByTemplateId(TemplatePictureSearchParam searchParam)
    {
        // Despite the method name, the lookup takes the full picture search parameters.
        return themeTemplateBizService.picturesByTemplateId(searchParam);
    }

// 5-创建主题活动模板 课外拓展

    /**
     * 添加主题活动课外拓展
     */
    @ResponseBody
    @PostMapping ("/add-resource")
    public Object addResource(@RequestBody ThemeTemplateAddBizParam addParam)
    {
        // As with addRequire, the reply is the fixed success text once the service call returns.
        themeTemplateBizService.addResource(addParam);
        return "更新成功";
    }

    /**
     * 活动模板课外拓展修改
     */
    @ResponseBody
    @PostMapping ("/update-resource")
    public Object updateResource(@RequestBody TemplateResourceUpdateParam updateParam)
    {
        // The update goes straight to the resource base service's updateOne.
        return templateResourceBaseService.updateOne(updateParam);
    }

    /**
     * 删除活动模板课外拓展
     */
    @ResponseBody
    @GetMapping ("/del-resource")
    public Object delResource(long id)
    {
        // Deletion is triggered by a GET request carrying the resource id as a parameter.
        return templateResourceBaseService.delete(id);
    }



    /**
     * 分页查询主题活动课外拓展列表
     */
    @ResponseBody
    @GetMapping ("/list-resource-page")
    @Pagination
    public Object listResourcePage(TemplateResourceSearchParam searchParam,Page page)
    {
        // The resource list is paged with the same @Pagination and Page pairing as listPage.
        return themeTemplateBizService.listResourcePage(searchParam,page);
    }



    // 6-创建主题活动模板 创作方向

    /**
     * 添加主题活动作品分类
     */
    @ResponseBody
    @PostMapping ("/add-classify")
    public Object addClassify(@RequestBody OpusClassifyBizAddParam addParam)
    {
        // Classification data comes from its own parameter type, and the reply is the fixed
        // success text.
        themeTemplateBizService.addClassify(addParam);
        return "更新成功";
    }

    /**
     * 获取主题活动作品分类
     */
    @ResponseBody
    @GetMapping ("/list-classify")
    public Object listClassify(ThemeOpusClassifySearchParam searchParam)
    {
        // Classifications are selected by search parameters.
        return themeTemplateBizService.listClassify(searchParam);
    }


    /**
     * 删除主题活动作品分类
     */
    @ResponseBody
    @GetMapping ("/del-classify")
    public Object delClassify(ThemeOpusClassifySearchParam searchParam)
    {
        // Deletion here is also a GET request, but it selects what to delete by search parameters
        // rather than by an id.
        return themeTemplateBizService.delClassify(searchParam);
    }

    // 7-运维管理主题活动模板
    /**
     * 上架
     */
    @ResponseBody
    @GetMapping("/upper")
    public Object upper(long id)
    {
        // The template with this id is put up for use, per the endpoint's own description.
        return themeTemplateBizService.upper(id);
    }

    /**
     * 下架
     */
    @ResponseBody
    @GetMapping("/del")
    public Object del(long id)
    {
        // Despite the path name, this endpoint's description marks it as taking the template down,
        // the counterpart to upper.
        return themeTemplateBizService.del(id);
    }

}
