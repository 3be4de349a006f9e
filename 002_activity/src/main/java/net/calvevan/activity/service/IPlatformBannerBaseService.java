/*
 * Declares operations on PlatformBannerDto records through IBaseService. It adds a list call and
 * three state-change calls, and all four take PlatformBannerSearchParam.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.PlatformBannerDto;
import net.calvevan.activity.params.platformBanner.PlatformBannerAddParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerSearchParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerUpdateParam;

public interface IPlatformBannerBaseService extends IBaseService<PlatformBannerDto, PlatformBannerAddParam,
        PlatformBannerUpdateParam> {


    /** 方法描述：首页Banner列表
     *
     * @param searchParam 查询参数
     * */
    List<PlatformBannerDto> backListByParam(PlatformBannerSearchParam searchParam);

    /**
     * Returns an int, as do bannerDown and bannerUpAll; all three accept the same parameter type.
     */
    int bannerUp(PlatformBannerSearchParam searchParam);

    int bannerDown(PlatformBannerSearchParam searchParam);

    /**
     * Same parameter type as bannerUp; only the method chosen differs, not the argument shape.
     */
    int bannerUpAll(PlatformBannerSearchParam searchParam);
}
