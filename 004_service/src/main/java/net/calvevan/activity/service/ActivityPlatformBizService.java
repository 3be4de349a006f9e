/*
 * Runs the back-office operations on activity platforms and their banners. It combines the
 * platform, platform relation and banner base services, and turns stored file paths into friendly
 * URLs through the file path service. Platform relations link a platform to the central platforms
 * given by id. They are rebuilt on every create and update, and are read back only for platforms
 * of type 2. Banner reordering shifts the neighbouring banner through the base service before
 * writing the moved banner's new order number.
 */
package net.calvevan.activity.service;

import com.tfedu.fileserver.service.FilePathService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;

import java.util.List;
import java.util.stream.Collectors;

import net.calvevan.activity.dto.ActivityPlatformBizDto;
import net.calvevan.activity.dto.ActivityPlatformDto;
import net.calvevan.activity.dto.PlatformBannerBizDto;
import net.calvevan.activity.dto.PlatformBannerDto;
import net.calvevan.activity.dto.PlatformRelationDto;
import net.calvevan.activity.params.ActivityPlatformAddBizParam;
import net.calvevan.activity.params.ActivityPlatformUpdateBizParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformSearchParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformUpdateParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerSearchParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerUpdateParam;
import net.calvevan.activity.params.platformRelation.PlatformRelationAddParam;
import net.calvevan.activity.params.platformRelation.PlatformRelationSearchParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityPlatformBizService implements IActivityPlatformBizService {

    @Autowired
    private FilePathService filePathService;
    @Autowired
    private IActivityPlatformBaseService activityPlatformBaseService;
    @Autowired
    private IPlatformRelationBaseService platformRelationBaseService;
    @Autowired
    private IPlatformBannerBaseService platformBannerBaseService;

    @Override
    public ActivityPlatformDto addOne(ActivityPlatformAddBizParam addParam) {
        // The platform is stored first because each relation needs the generated id of the new
        // platform.
        ActivityPlatformDto result = activityPlatformBaseService.addOne(addParam);
        if (!Util.isEmpty(addParam.getPlatformIds())) {
            addParam.getPlatformIds().stream().forEach(e -> {
                platformRelationBaseService.addOne(new PlatformRelationAddParam(result.getId(), e));
            });
        }
        return result;
    }

    @Override
    public int updateOne(ActivityPlatformUpdateBizParam updateParam) {
        PlatformRelationSearchParam searchParam = new PlatformRelationSearchParam();
        searchParam.setPlatformId(updateParam.getId());
        // Existing relations are deleted before the new list is added, so the update replaces them
        // rather than merging. An empty id list leaves the platform with none.
        platformRelationBaseService.deleteByParam(searchParam);
        if (!Util.isEmpty(updateParam.getPlatformIds())) {
            updateParam.getPlatformIds().stream().forEach(e -> {
                platformRelationBaseService.addOne(new PlatformRelationAddParam(updateParam.getId(), e));
            });
        }
        // The platform row is updated only after its relations, and the returned count covers the
        // platform update alone.
        return activityPlatformBaseService.updateOne(BeanTransferUtil.toObject(updateParam, ActivityPlatformUpdateParam.class));
    }

    @Override
    public ActivityPlatformBizDto backGet(long id) {
        ActivityPlatformDto activityPlatformDto = activityPlatformBaseService.get(id);
        if (!Util.isEmpty(activityPlatformDto)) {
            // The logo URL is computed even when the logo path is empty, unlike in getOneByParam.
            ActivityPlatformBizDto result = BeanTransferUtil.toObject(activityPlatformDto, ActivityPlatformBizDto.class);
            result.setLogoUrl(filePathService.GetFriendlyURLString(result.getLogoPath()));
            // 如果平台为分平台
            if (2 == result.getType()) {
                PlatformRelationSearchParam platformRelationSearchParam = new PlatformRelationSearchParam();
                platformRelationSearchParam.setPlatformId(id);
                List<PlatformRelationDto> platformRelationDtos = platformRelationBaseService.listByParam(platformRelationSearchParam);
                if (!Util.isEmpty(platformRelationDtos)) {
                    // Relation rows hold central platform ids, which are then resolved into full
                    // platform records in one list query.
                    List<Long> ids = platformRelationDtos.stream().map(e -> e.getCentralPlatformId()).collect(Collectors.toList());
                    result.setRelationPlatforms(activityPlatformBaseService.listByParam(new ActivityPlatformSearchParam(ids)));
                }
            }
            return result;
        }
        // An unknown id yields null rather than an exception.
        return null;
    }


    @Override
    public List<PlatformBannerBizDto> backListBanner(PlatformBannerSearchParam searchParam) {
        List<PlatformBannerBizDto> result = CollectionUtil.list();
        List<PlatformBannerDto> platformBannerDtos = platformBannerBaseService.backListByParam(searchParam);
        if (!Util.isEmpty(platformBannerDtos)) {
            platformBannerDtos.stream().forEach(e -> {
                PlatformBannerBizDto platformBannerBizDto = BeanTransferUtil.toObject(e, PlatformBannerBizDto.class);
                // Banners without an image path keep a null image URL.
                if (!Util.isEmpty(platformBannerBizDto.getImgPath())) {
                    platformBannerBizDto.setImgUrl(filePathService.GetFriendlyURLString(platformBannerBizDto.getImgPath()));
                }
                result.add(platformBannerBizDto);
            });
        }
        return result;
    }

    @Override
    public void bannerUp(PlatformBannerSearchParam searchParam) {
        // Moving up means a smaller order number: a banner at 3 targets 2. The caller's search
        // parameter is modified in place.
        searchParam.setOrderNum(searchParam.getOrderNum()-1);
        // The base call receives the target order number, so the banner now holding that slot can
        // be shifted before this one takes it.
        platformBannerBaseService.bannerDown(searchParam);
        PlatformBannerUpdateParam updateParam = new PlatformBannerUpdateParam();
        updateParam.setId(searchParam.getId());
        // The moved banner gets the already adjusted number, for example 2 in the case above.
        updateParam.setOrderNum(searchParam.getOrderNum());
        platformBannerBaseService.updateOne(updateParam);
    }

    @Override
    public void bannerDown(PlatformBannerSearchParam searchParam) {
        // Mirror of bannerUp: a banner at 3 targets 4, and the base call moves the banner at 4 out
        // of the way first.
        searchParam.setOrderNum(searchParam.getOrderNum() + 1);
        platformBannerBaseService.bannerUp(searchParam);
        PlatformBannerUpdateParam updateParam = new PlatformBannerUpdateParam();
        updateParam.setId(searchParam.getId());
        updateParam.setOrderNum(searchParam.getOrderNum());
        platformBannerBaseService.updateOne(updateParam);
    }

    @Override
    public ActivityPlatformBizDto getOneByParam(ActivityPlatformSearchParam searchParam) {
        ActivityPlatformDto activityPlatformDto = activityPlatformBaseService.getOneByParam(searchParam);
        if (Util.isEmpty(activityPlatformDto)) {
            return null;
        }
        ActivityPlatformBizDto result = BeanTransferUtil.toObject(activityPlatformDto, ActivityPlatformBizDto.class);
        if (!Util.isEmpty(result.getLogoPath())) {
            result.setLogoUrl(filePathService.GetFriendlyURLString(result.getLogoPath()));
        }
        return result;
    }

    /**
     * Before deleting, the banners of the same platform that follow this one are shifted using its
     * order number and platform id, so the ordering has no gap. The banner must exist, because its
     * fields are read first.
     */
    @Override
    public int delBanner(long id) {
        PlatformBannerDto bannerDto = platformBannerBaseService.get(id);
        PlatformBannerSearchParam searchParam = new PlatformBannerSearchParam();
        searchParam.setOrderNum(bannerDto.getOrderNum());
        searchParam.setPlatformId(bannerDto.getPlatformId());
        platformBannerBaseService.bannerUpAll(searchParam);
        return platformBannerBaseService.delete(id);
    }
}
