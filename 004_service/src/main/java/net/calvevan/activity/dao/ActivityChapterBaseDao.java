package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityChapterEntity;

/**
 * 活动章节（activity_chapter）
 */
public interface ActivityChapterBaseDao extends BaseMapper<ActivityChapterEntity> {
}
