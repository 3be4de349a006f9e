/*
 * Serves platform-side admin endpoints that create and edit platforms, put them on or off shelf by
 * status, and add, edit, delete, list and reorder banners. Work is split over three services: the
 * base platform service for lookups, paging and plain status updates; the biz service for
 * creation, detail editing and banner deletion, listing and reordering; and the banner base
 * service for banner add and update. Only add runs checks of its own, two lookups that abort with
 * a business exception before anything is stored. The banner list and get endpoints carry NotSSo,
 * unlike the rest.
 */
package net.calvevan.activity.controller;

import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import net.calvevan.activity.dto.ActivityPlatformDto;
import net.calvevan.activity.params.ActivityPlatformAddBizParam;
import net.calvevan.activity.params.ActivityPlatformUpdateBizParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformSearchParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformUpdateParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerAddParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerSearchParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerUpdateParam;
import net.calvevan.activity.service.IActivityPlatformBaseService;
import net.calvevan.activity.service.IActivityPlatformBizService;
import net.calvevan.activity.service.IPlatformBannerBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 说明: 平台端请求
 *
 */
@Controller
@RequestMapping("activity/platform")
public class ActivityPlatformController {

    /**
     * Used for the duplicate lookups, the paged list and the shelf status updates.
     */
    @Autowired
    private IActivityPlatformBaseService activityPlatformBaseService;

    @Autowired
    private IActivityPlatformBizService activityPlatformBizService;

    /**
     * Used only to add and update banners; deletion goes through the biz service.
     */
    @Autowired
    private IPlatformBannerBaseService platformBannerBaseService;

    /**
     * 说明:添加平台，平台地址或同区域同性质平台已存在时报错
     *
     * @param addParam 平台信息
     * @return 添加结果
     */
    @ResponseBody
    @PostMapping("/add")
    public Object add(@RequestBody ActivityPlatformAddBizParam addParam) {

        // First check: any platform already registered under the same URL stops the add.
        ActivityPlatformDto activityPlatformDto = activityPlatformBaseService.getOneByParam(new ActivityPlatformSearchParam(addParam.getUrl()));
        if (!Util.isEmpty(activityPlatformDto)) {
            throw ExceptionUtil.bEx("平台地址已存在，请重新输入！");
        }

        // Second check matches on nature and scope together, so a new URL is still refused when a
        // platform of that nature already covers the scope; because the URL check runs first, its
        // message wins when both apply.
        activityPlatformDto = activityPlatformBaseService.getOneByParam(new ActivityPlatformSearchParam(addParam.getPlatformNature(), addParam.getScope()));
        if (!Util.isEmpty(activityPlatformDto)) {
            throw ExceptionUtil.bEx("该区域平台已存在，请重新输入！");
        }

        // Reached only when neither lookup found a platform.
        return activityPlatformBizService.addOne(addParam);
    }


    /**
     * 平台基本信息编辑
     *
     * @param id 平台id
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/back-get")
    public Object backGet(long id) {
        return activityPlatformBizService.backGet(id);
    }


    /**
     * 平台列表
     *
     * @param searchParam searchParams
     * @param page        Page
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/back-list-page")
    @Pagination
    public Object backListPage(ActivityPlatformSearchParam searchParam, Page page) {
        return activityPlatformBaseService.backListPage(searchParam, page);
    }

    /**
     * 平台基本信息编辑-更新
     *
     * @param updateParam updateParam
     * @return {@link Object}
     */
    @ResponseBody
    @PostMapping("/back-update")
    public Object backUpdate(@RequestBody ActivityPlatformUpdateBizParam updateParam) {
        // Detail edits use the biz service with its own parameter type, while the shelf changes
        // below call the base service directly.
        return activityPlatformBizService.updateOne(updateParam);
    }

    /**
     * 上架
     *
     * @param id RequestParams
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/back-upper")
    public Object backUpper(long id) {
        ActivityPlatformUpdateParam updateParam = new ActivityPlatformUpdateParam();
        updateParam.setId(id);
        // On shelf sets status 1 and back-lower sets 2; only id and status are filled in on the
        // update parameter.
        updateParam.setStatus(1);
        return activityPlatformBaseService.updateOne(updateParam);
    }

    /**
     * 下架
     *
     * @param id RequestParams
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/back-lower")
    public Object backLower(long id) {
        ActivityPlatformUpdateParam updateParam = new ActivityPlatformUpdateParam();
        updateParam.setId(id);
        updateParam.setStatus(2);
        return activityPlatformBaseService.updateOne(updateParam);
    }

    /**
     * 新增banner
     *
     * @param addParam RequestParams
     * @return {@link Object}
     */
    @ResponseBody
    @PostMapping("/add-banner")
    public Object addBanner(@RequestBody PlatformBannerAddParam addParam) {
        return platformBannerBaseService.addOne(addParam);
    }

    /**
     * 编辑banner
     *
     * @param updateParam PlatformBannerUpdateParam
     * @return {@link Object}
     */
    @ResponseBody
    @PostMapping("/update-banner")
    public Object updateBanner(@RequestBody PlatformBannerUpdateParam updateParam) {
        return platformBannerBaseService.updateOne(updateParam);
    }

    /**
     * 删除banner
     *
     * @param id 轮播图id
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/del-banner")
    public Object delBanner(long id) {
        // Unlike add and update, banner deletion goes through the biz service.
        return activityPlatformBizService.delBanner(id);
    }

    /**
     * banner列表
     *
     * @param searchParam searchParam
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/back-list-banner")
    @NotSSo
    public Object backListBanner(PlatformBannerSearchParam searchParam) {
        return activityPlatformBizService.backListBanner(searchParam);
    }

    /**
     * banner向前
     *
     * @param searchParam searchParam
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/banner-up")
    public Object bannerUp(PlatformBannerSearchParam searchParam) {
        activityPlatformBizService.bannerUp(searchParam);
        // The reorder call's outcome is not used here, so this message is fixed and failures reach
        // the client only as exceptions.
        return "更新成功";
    }

    /**
     * banner向后
     *
     * @param searchParam searchParam
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/banner-down")
    public Object bannerDown(PlatformBannerSearchParam searchParam) {
        activityPlatformBizService.bannerDown(searchParam);
        // Same shape as banner-up, delegating to bannerDown with the same search parameter type.
        return "更新成功";
    }

    /**
     * 根据参数查找
     *
     * @param searchParam ActivityPlatformSearchParam
     * @return {@link Object}
     */
    @ResponseBody
    @GetMapping("/get")
    @NotSSo
    public Object getOneByParam(ActivityPlatformSearchParam searchParam) {
        // Lookup goes through the biz service, not the base service used by the duplicate checks
        // in add.
        return activityPlatformBizService.getOneByParam(searchParam);
    }
}
