/*
 * Reads and removes work likes, where replies_id holds the work and user_id holds the user. ofOpus
 * builds the work condition that every query here starts from.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import net.calvevan.activity.dao.LikeBaseDao;
import net.calvevan.activity.dto.LikeDto;
import net.calvevan.activity.entity.LikeEntity;

import org.springframework.stereotype.Service;

/**
 * 作品点赞（bd_like）
 */
@Service
public class LikeBaseService extends BaseServiceSupport<LikeBaseDao, LikeEntity, LikeDto> implements ILikeBaseService {

    /** Deletes the likes of entity.userId on the work entity.repliesId. */
    public int deleteByUserIdAndOpusId(LikeEntity entity) {
        // Both conditions must match, so only that user's likes on that work are removed. The
        // result is the number of rows deleted, 0 when none existed.
        return dao.delete(ofOpus(entity.getRepliesId()).eq("user_id", entity.getUserId()));
    }

    /** Whether the user likes the work. */
    public boolean getLikeFlag(long opusId, long userId) {
        return dao.exists(ofOpus(opusId).eq("user_id", userId));
    }

    /**
     * Counts every like row on the work. The Long from selectCount is narrowed to int.
     */
    public int queryLikeCountByOpusId(long opusId) {
        return dao.selectCount(ofOpus(opusId)).intValue();
    }

    /**
     * Gives a new wrapper on each call, so conditions added by one caller never leak into another
     * query.
     */
    private static QueryWrapper<LikeEntity> ofOpus(long opusId) {
        return Wrappers.<LikeEntity>query().eq("replies_id", opusId);
    }
}
