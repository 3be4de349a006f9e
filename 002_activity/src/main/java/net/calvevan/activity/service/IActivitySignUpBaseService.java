/*
 * Adds to the generic sign-up base service: lookups by user and activity, a sign-type update, a
 * bulk name upload from tabular rows, and a raw map of activity details.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivitySignUpDto;
import net.calvevan.activity.params.ActivitySignUpAddParam;
import net.calvevan.activity.params.ActivitySignUpUpdateParam;

/**
 * (activity_sign_up)base_service
 */
public interface IActivitySignUpBaseService extends IBaseService<ActivitySignUpDto, ActivitySignUpAddParam, ActivitySignUpUpdateParam> {

    /**
     * Takes only the user ID; use getInfoByUserId to pass an activity too.
     */
    ActivitySignUpDto getSignInfoByUserIdAndActivityId(long userId);

    boolean updateSignType(ActivitySignUpUpdateParam updateParam);

    /**
     * Each inner list holds one row's string cells, and the boolean reports whether the upload
     * succeeded.
     */
    boolean uploadSignName(List<ArrayList<String>> data,long activityId);

    ActivitySignUpDto getInfoByUserId(long userId,long activityId);

    Map getActivityInfo(long activityId);
}
