/*
 * Adds a list of platform IDs to the inherited platform add parameters.
 */
package net.calvevan.activity.params;

import java.util.List;

import lombok.Data;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformAddParam;

@Data
public class ActivityPlatformAddBizParam extends ActivityPlatformAddParam {

    List<Long> platformIds;

}
