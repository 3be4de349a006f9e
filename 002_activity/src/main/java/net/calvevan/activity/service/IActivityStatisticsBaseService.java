/*
 * Stores an activity's statistics header as a string and returns its statistics rows and one
 * user's medal count.
 */
package net.calvevan.activity.service;

import java.util.List;
import java.util.Map;

public interface IActivityStatisticsBaseService {

    String getStatisticsHeaderInfo(long activityId);

    boolean updateStatisticsHeader(long activityId,String headerInfo);

    List<Map> getStatisticsInfo(long activityId);

    int getStatisticsMedalInfo(long userId,long activityId,int type);
}
