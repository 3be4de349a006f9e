/*
 * Declares operations on ActivityPlatformDto records over IBaseService, typed with the platform
 * add and update params. Three lookups share ActivityPlatformSearchParam: getOneByParam returns a
 * single dto, listByParam a whole list, and backListPage a list bounded by a Page. Callers
 * therefore pick the method by how many results they need rather than by building a different
 * filter.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityPlatformDto;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformAddParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformSearchParam;
import net.calvevan.activity.params.activityPlatform.ActivityPlatformUpdateParam;

public interface IActivityPlatformBaseService extends IBaseService<ActivityPlatformDto, ActivityPlatformAddParam,
        ActivityPlatformUpdateParam> {
    /**
     * 方法描述：通过参数获取一个
     *
     * @param searchParam 查询参数
     */
    ActivityPlatformDto getOneByParam(ActivityPlatformSearchParam searchParam);

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     */
    List<ActivityPlatformDto> listByParam(ActivityPlatformSearchParam searchParam);

    /**
     * 方法描述：获取活动平台列表
     *
     * @param searchParam 查询参数
     * @param page 分页参数
     */
    List<ActivityPlatformDto> backListPage(ActivityPlatformSearchParam searchParam, Page page);
}
