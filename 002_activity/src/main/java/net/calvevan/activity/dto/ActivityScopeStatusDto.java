package net.calvevan.activity.dto;

import lombok.Data;

/**
 * 活动范围及活动状态
 */
@Data
public class ActivityScopeStatusDto extends ActivityScopeDto {

    /**
     * 活动状态
     */
    private int status;
}
