package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import net.calvevan.activity.dao.RecommendBaseDao;
import net.calvevan.activity.dto.RecommendDto;
import net.calvevan.activity.entity.RecommendEntity;

import org.springframework.stereotype.Service;

/**
 * 推荐作品（ba_recommend）
 */
@Service
public class RecommendBaseService extends BaseServiceSupport<RecommendBaseDao, RecommendEntity, RecommendDto> implements IRecommendBaseService {

    /** The number of recommendations of the work. */
    public int getOpusRecommededCount(long opusId) {
        return dao.selectCount(Wrappers.<RecommendEntity>query().eq("replies_id", opusId)).intValue();
    }

    /** The newest recommendation of the work, null when it has none. */
    public RecommendDto getOpusRecommededRecord(long opusId) {
        return toDto(dao.selectOne(Wrappers.<RecommendEntity>query().eq("replies_id", opusId).orderByDesc("id").last("LIMIT 1")));
    }
}
