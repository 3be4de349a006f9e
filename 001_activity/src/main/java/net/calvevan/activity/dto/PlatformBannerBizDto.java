package net.calvevan.activity.dto;

import lombok.Data;

/**
 * 平台banner（含图片地址）
 */
@Data
public class PlatformBannerBizDto extends PlatformBannerDto {

    /**
     * 图片地址
     */
    private String imgUrl;
}
