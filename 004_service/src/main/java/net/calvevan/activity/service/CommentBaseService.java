package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dao.CommentBaseDao;
import net.calvevan.activity.dto.CommentCountDto;
import net.calvevan.activity.dto.CommentDto;
import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.entity.CommentEntity;
import net.calvevan.activity.enums.CommentTypeEnum;

import org.springframework.stereotype.Service;

/**
 * 评论（bd_comment）
 */
@Service
public class CommentBaseService extends BaseServiceSupport<CommentBaseDao, CommentEntity, CommentDto> implements ICommentBaseService {

    /** The comments matching the set fields of filter (e.g. sourceId, sourceType), newest first, on the page. */
    public List<CommentDto> list(CommentEntity filter, Page<?> page) {
        return list(Wrappers.query(filter).orderByDesc("id"), page);
    }

    /** The number of comments of each of the sources. */
    public List<CommentCountDto> count(int sourceType, Long[] sourceIds) {
        return dao.count(sourceType, sourceIds);
    }

    /** The number of comments the user wrote. */
    public int countUserTotalNumber(long userId) {
        return dao.selectCount(Wrappers.<CommentEntity>query().eq("creater_id", userId)).intValue();
    }

    /** The works with the most comments (sourceId, activityId), one page of 10. */
    public List<CommentDto> getAllOrder() {
        return dao.getAllOrder(CommentTypeEnum.OPUS.intKey(), 10);
    }

    /** Comments per user and activity written on day (yyyy-MM-dd). */
    public List<UserDailyStatisticsResult> statisticsDailyComment(String day) {
        return dao.statisticsDaily(day);
    }
}
