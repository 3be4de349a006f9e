/*
 * Serializable pairing of an activity ID with a list of statistics header DTOs.
 */
package net.calvevan.activity.params;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import net.calvevan.activity.dto.ActivityStatisticsHeaderDto;

@Data
public class ActivityStatisticsBizParam implements Serializable{

    private long activityId;
    private List<ActivityStatisticsHeaderDto> headerList;

}
