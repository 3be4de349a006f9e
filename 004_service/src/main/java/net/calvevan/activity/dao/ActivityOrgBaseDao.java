package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import net.calvevan.activity.entity.ActivityOrgEntity;

/**
 * 城市的机构（activity_org）
 */
public interface ActivityOrgBaseDao extends BaseMapper<ActivityOrgEntity> {
}
