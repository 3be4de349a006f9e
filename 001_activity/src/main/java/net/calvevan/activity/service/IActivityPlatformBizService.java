/*
 * Service contract for activity platform records and their banners. It covers creating and
 * updating a platform, and reading one by id or by search parameters. It also covers listing
 * banners, moving them up or down, and deleting them.
 */
package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.ActivityPlatformBizDto;
import net.calvevan.activity.dto.ActivityPlatformDto;
import net.calvevan.activity.dto.PlatformBannerBizDto;
import net.calvevan.activity.params.ActivityPlatformAddBizParam;
import net.calvevan.activity.params.ActivityPlatformUpdateBizParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformSearchParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerSearchParam;

public interface IActivityPlatformBizService {

    ActivityPlatformDto addOne(ActivityPlatformAddBizParam addBizParam);

    int updateOne(ActivityPlatformUpdateBizParam bizParam);

    ActivityPlatformBizDto backGet(long id);

    List<PlatformBannerBizDto> backListBanner(PlatformBannerSearchParam bannerSearchParam);

    /**
     * Takes the same search parameter type as backListBanner and returns nothing; bannerDown has
     * the same shape.
     */
    void bannerUp(PlatformBannerSearchParam bannerSearchParam);

    void bannerDown(PlatformBannerSearchParam bannerSearchParam);

    ActivityPlatformBizDto getOneByParam(ActivityPlatformSearchParam platformSearchParam);

    int delBanner(long id);
}
