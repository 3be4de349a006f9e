/*
 * Theme template DTO plus a cover URL and its entry classifications.
 */
package net.calvevan.activity.dto;

import java.util.List;

import lombok.Data;

@Data
public class ThemeTemplateBizDto extends ThemeTemplateDto {

    private String coverUrl;

    /**
     * 参赛分类
     */
    private List<ThemeOpusClassifyBizDto> classifyParams;
}
