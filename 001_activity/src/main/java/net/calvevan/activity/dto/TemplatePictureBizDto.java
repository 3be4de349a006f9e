package net.calvevan.activity.dto;

import lombok.Data;

/**
 * 模板原生图片（含图片地址）
 */
@Data
public class TemplatePictureBizDto extends TemplatePictureDto {

    /**
     * 图片地址
     */
    private String imgUrl;
}
