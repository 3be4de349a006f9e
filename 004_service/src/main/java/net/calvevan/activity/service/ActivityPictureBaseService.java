/*
 * Lists and deletes activity_picture rows by search params. Both methods feed the same match
 * conditions to the inherited list and deleteWhere, so a given param selects the same rows for
 * reading and for deleting.
 */
package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dao.ActivityPictureBaseDao;
import net.calvevan.activity.dto.ActivityPictureDto;
import net.calvevan.activity.entity.ActivityPictureEntity;
import net.calvevan.activity.params.activityPicture.ActivityPictureAddParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureSearchParam;
import net.calvevan.activity.params.activityPicture.ActivityPictureUpdateParam;

import org.springframework.stereotype.Service;

/**
 * 活动图片（activity_picture）
 */
@Service
public class ActivityPictureBaseService extends BaseServiceImpl<ActivityPictureBaseDao, ActivityPictureEntity, ActivityPictureDto,
        ActivityPictureAddParam, ActivityPictureUpdateParam> implements IActivityPictureBaseService {

    @Override
    public List<ActivityPictureDto> listByParam(ActivityPictureSearchParam searchParam) {
        return list(match(searchParam));
    }

    @Override
    public int delByParam(ActivityPictureSearchParam searchParam) {
        // Returns deleteWhere's count of removed rows.
        return deleteWhere(match(searchParam));
    }
}
