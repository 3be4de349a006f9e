/*
 * Service contract for medal queries on users and classes. Class medals are available both paged
 * and unpaged, and a no-argument call recounts class medals.
 */
package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityClassMedalDto;
import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.params.ActivityClassMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;

public interface IActivityUserMedalBizService {

    List<ActivityUserMedalDto> findAndParams(ActivityUserMedalListParam activityUserMedalListParam);

    /**
     * Paged overload of list; the unpaged overload takes the same parameter without a Page.
     */
    Page<ActivityClassMedalDto> list(ActivityClassMedalListParam activityClassMedalListParam, Page page);

    /**
     * 查询班级获奖情况
     * @param activityClassMedalListParam
     * @return
     */
    List<ActivityClassMedalDto> list(ActivityClassMedalListParam activityClassMedalListParam);

    /**
     * 统计班级奖杯
     */
    void updateClassMedal();

}
