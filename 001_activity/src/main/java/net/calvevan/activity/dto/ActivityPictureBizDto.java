package net.calvevan.activity.dto;

import lombok.Data;

/**
 * 活动图片（含图片地址）
 */
@Data
public class ActivityPictureBizDto extends ActivityPictureDto {

    /**
     * 图片地址
     */
    private String imgUrl;
}
