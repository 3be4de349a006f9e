package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.ActivitySignNameDto;

public interface IActivitySignNameBaseService {

    /**
     * The lookup needs the name, phone number and activity ID together.
     */
    ActivitySignNameDto getSignUserByNameAndTel(String name,String tel,long activityId);

    int deleteByActivityId(long activityId);

    List<ActivitySignNameDto> getSignByActivityId(long activityId);
}
