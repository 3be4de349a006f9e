package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityPictureEntity;

/**
 * 活动图片（activity_picture）
 */
public interface ActivityPictureBaseDao extends BaseMapper<ActivityPictureEntity> {
}
