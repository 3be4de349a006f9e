/*
 * Declares operations on ActivityPictureDto records, typed through IBaseService with the picture
 * add and update param classes. Listing and deletion take the same ActivityPictureSearchParam
 * type, so one filter object can be built once and passed to either; delByParam reports back with
 * an int.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.ActivityPictureDto;
import net.calvevan.activity.params.activityPicture.ActivityPictureAddParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureUpdateParam;

public interface IActivityPictureBaseService extends IBaseService<ActivityPictureDto, ActivityPictureAddParam,
        ActivityPictureUpdateParam> {

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     */
    List<ActivityPictureDto> listByParam(ActivityPictureSearchParam searchParam);

    /**
     * 方法描述：通过参数删除数据
     *
     * @param searchParam 查询参数
     */
    int delByParam(ActivityPictureSearchParam searchParam);
}
