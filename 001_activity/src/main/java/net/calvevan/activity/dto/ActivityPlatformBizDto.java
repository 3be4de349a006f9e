/*
 * Adds a logo URL and related platform records to the activity platform DTO.
 */
package net.calvevan.activity.dto;

import java.util.List;

import lombok.Data;

/**
 * 活动关联的平台信息
 */
@Data
public class ActivityPlatformBizDto extends ActivityPlatformDto {

    /**
     * logo url
     * */
    private String logoUrl;

    private List<ActivityPlatformDto> relationPlatforms;

}
