/*
 * Platform add fields plus the id of the row to update; equality includes inherited fields.
 */
package net.calvevan.activity.params.activityPlatform;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 活动平台更新：按id更新，未设置（0或空）的字段不更新
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ActivityPlatformUpdateParam extends ActivityPlatformAddParam {
    private long id;
}
