/*
 * Lists platform banners in display order and shifts their order numbers, each shift as a single
 * UPDATE built by move. Each public shift method chooses whether to touch only the banner at
 * orderNum or every banner after it, and whether one is subtracted or added.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import net.calvevan.activity.dao.PlatformBannerBaseDao;
import net.calvevan.activity.dto.PlatformBannerDto;
import net.calvevan.activity.entity.PlatformBannerEntity;
import net.calvevan.activity.params.platformBanner.PlatformBannerAddParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerSearchParam;
import net.calvevan.activity.params.platformBanner.PlatformBannerUpdateParam;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 平台banner
 */
@Service
public class PlatformBannerBaseService extends BaseServiceImpl<PlatformBannerBaseDao, PlatformBannerEntity, PlatformBannerDto,
        PlatformBannerAddParam, PlatformBannerUpdateParam> implements IPlatformBannerBaseService {

    /**
     * 平台的banner，按排序号
     */
    @Override
    public List<PlatformBannerDto> backListByParam(PlatformBannerSearchParam searchParam) {
        // id breaks ties, so banners that share an order number keep a stable order.
        return list(match(searchParam).orderByAsc("order_num", "id"));
    }

    /**
     * 排在orderNum的banner上移一位（orderNum-1）
     */
    @Override
    public int bannerUp(PlatformBannerSearchParam searchParam) {
        // Only rows at orderNum change; a banner already at orderNum-1 is not touched by this
        // call.
        return move(searchParam, false, "order_num - 1");
    }

    /**
     * 排在orderNum的banner下移一位（orderNum+1）
     */
    @Override
    public int bannerDown(PlatformBannerSearchParam searchParam) {
        // Only rows at orderNum change; a banner already at orderNum+1 keeps its number.
        return move(searchParam, false, "order_num + 1");
    }

    /**
     * 排在orderNum之后的banner都上移一位
     */
    @Override
    public int bannerUpAll(PlatformBannerSearchParam searchParam) {
        // With orderNum 3, banners at 4 and 5 become 3 and 4, and the banner at 3 stays where it
        // is.
        return move(searchParam, true, "order_num - 1");
    }

    /**
     * 排序号为orderNum（after时大于orderNum）的banner改为新排序号，设置了平台时只限该平台
     */
    private int move(PlatformBannerSearchParam searchParam, boolean after, String newOrder) {
        // newOrder goes into the SET clause as raw SQL, and this class only passes its own fixed
        // expressions. A platformId of 0 or less adds no platform filter, so banners on every
        // platform shift. Exactly one of eq and gt applies, chosen by after.
        UpdateWrapper<PlatformBannerEntity> update = new UpdateWrapper<PlatformBannerEntity>()
                .setSql("order_num = " + newOrder)
                .eq(searchParam.getPlatformId() > 0, "platform_id", searchParam.getPlatformId())
                .eq(!after, "order_num", searchParam.getOrderNum())
                .gt(after, "order_num", searchParam.getOrderNum());
        // With a null entity, only the setSql part forms the SET clause. The result is the number
        // of rows changed.
        return dao.update(null, update);
    }
}
