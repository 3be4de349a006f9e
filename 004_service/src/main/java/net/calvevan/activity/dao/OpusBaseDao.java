package net.calvevan.activity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;
import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.entity.OpusEntity;
import net.calvevan.activity.params.MyOpusPagingQueryForm;
import net.calvevan.activity.params.OpusPagingQueryForm;
import net.calvevan.activity.params.OpusTitleQueryForm;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * bd_opus: the works; the lists are in mapper/OpusBaseDao.xml.
 */
public interface OpusBaseDao extends BaseMapper<OpusEntity> {

    /** The work, also when it is deleted. */
    @Select("SELECT * FROM bd_opus WHERE id = #{id}")
    OpusEntity selectAnyById(@Param("id") long id);

    /** Adds step to the comment count, not below 0. */
    @Update("UPDATE bd_opus SET comment_count = GREATEST(comment_count + #{step}, 0) WHERE id = #{id}")
    int addCommentCount(@Param("id") long id, @Param("step") int step);

    /** Adds step to the like count, not below 0. */
    @Update("UPDATE bd_opus SET like_count = GREATEST(like_count + #{step}, 0) WHERE id = #{id}")
    int addLikeCount(@Param("id") long id, @Param("step") int step);

    /** The works of the form's filters, within schoolIds / of userIds when given, only recommended ones when asked. */
    IPage<OpusBizDto> queryList(IPage<OpusBizDto> page, @Param("form") OpusPagingQueryForm form,
                                @Param("schoolIds") List<Long> schoolIds, @Param("userIds") List<Long> userIds,
                                @Param("recommended") boolean recommended);

    /** The works of one user (userId) with the form's filters. */
    IPage<OpusBizDto> queryMine(IPage<OpusBizDto> page, @Param("form") MyOpusPagingQueryForm form, @Param("userId") long userId);

    /** The works the current user recommended, appraised or commented on (mark: recommend, appraise, comment). */
    IPage<OpusBizDto> queryMarked(IPage<OpusBizDto> page, @Param("form") OpusTitleQueryForm form, @Param("mark") String mark);

    /** The most liked works, in a province (level 0), city (1) or area (other levels) when areaCode is given. */
    List<OpusBizSimpleDto> queryTop(@Param("areaLevel") int areaLevel, @Param("areaCode") String areaCode,
                                    @Param("number") long number);

    /** Works per user and activity created on day (yyyy-MM-dd), of userIds when given. */
    List<UserDailyStatisticsResult> statisticsDaily(@Param("day") String day, @Param("userIds") List<Long> userIds);
}
