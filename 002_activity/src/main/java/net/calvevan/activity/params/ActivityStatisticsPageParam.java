/*
 * Paging form that limits statistics queries to one activity.
 */
package net.calvevan.activity.params;

import lombok.Data;

@Data
public class ActivityStatisticsPageParam extends PagingBaseForm {
    /**
     * 活动ID
     */
    private long activityId;
}
