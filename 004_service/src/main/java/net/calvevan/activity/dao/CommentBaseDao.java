package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import net.calvevan.activity.dto.CommentCountDto;
import net.calvevan.activity.dto.CommentDto;
import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.entity.CommentEntity;

import org.apache.ibatis.annotations.Param;

/**
 * bd_comment: comments on works; the aggregates are in mapper/CommentBaseDao.xml.
 */
public interface CommentBaseDao extends BaseMapper<CommentEntity> {

    /** The number of comments of each source. */
    List<CommentCountDto> count(@Param("sourceType") int sourceType, @Param("sourceIds") Long[] sourceIds);

    /** The sources of sourceType with the most comments (sourceId, activityId), most first. */
    List<CommentDto> getAllOrder(@Param("sourceType") int sourceType, @Param("number") int number);

    /** Comments per user and activity written on day (yyyy-MM-dd). */
    List<UserDailyStatisticsResult> statisticsDaily(@Param("day") String day);
}
