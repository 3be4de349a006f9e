/*
 * Adds a list of platform IDs to the inherited platform update parameters.
 */
package net.calvevan.activity.params;

import java.util.List;

import lombok.Data;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformUpdateParam;

@Data
public class ActivityPlatformUpdateBizParam extends ActivityPlatformUpdateParam {

    List<Long> platformIds;

}
