package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import net.calvevan.activity.entity.RecommendEntity;

/**
 * ba_recommend: works recommended by teachers
 */
public interface RecommendBaseDao extends BaseMapper<RecommendEntity> {
}
