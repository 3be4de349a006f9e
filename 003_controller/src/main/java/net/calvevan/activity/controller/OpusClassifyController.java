/*
 * Provides a single lookup that passes bound search parameters to
 * IThemeTemplateBizService.listClassify and returns the result unchanged.
 */
package net.calvevan.activity.controller;

import net.calvevan.activity.params.themeOpusClassify.ThemeOpusClassifySearchParam;
import net.calvevan.activity.service.IThemeTemplateBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 分类
 */

@Controller
@RequestMapping("activity/opus-classify/")
public class OpusClassifyController {

    @Autowired
    private IThemeTemplateBizService themeTemplateBizService;

    /**
     * The class path ends with a slash and this path has none, so the full route joins as
     * activity/opus-classify/get-detail.
     */
    @ResponseBody
    @GetMapping("get-detail")
    public Object getDetail(ThemeOpusClassifySearchParam searchParam) {
        return themeTemplateBizService.listClassify(searchParam);
    }
}
