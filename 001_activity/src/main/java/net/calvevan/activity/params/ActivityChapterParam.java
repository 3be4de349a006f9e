/*
 * Pairs an activity ID with a list of chapter update parameters.
 */
package net.calvevan.activity.params;

import java.util.List;

import lombok.Data;

@Data
public class ActivityChapterParam {

    private long activityId;

    private List<ActivityChapterUpdateParam> activityChapterParams;
}
