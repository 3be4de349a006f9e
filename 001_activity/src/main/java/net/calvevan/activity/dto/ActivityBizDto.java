/*
 * Activity DTO plus its entry classifications, each with format and grade lists.
 */
package net.calvevan.activity.dto;

import java.util.List;

import lombok.Data;

@Data
public class ActivityBizDto extends ActivityDto {


    /**
     * 参赛分类
     */
    private List<ThemeOpusClassifyBizDto> classifyParams;
}
