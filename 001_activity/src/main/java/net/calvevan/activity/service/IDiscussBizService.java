/*
 * Service contract for works: likes; creating, updating and deleting works; teacher
 * recommendations; and hot-work lists. It also covers paged queries over a user's own works and
 * over recommended, all and scoped works, plus statistics and lists for students and teachers. The
 * paged queries take only a form object, so paging values travel inside the form rather than in a
 * separate Page argument.
 */
package net.calvevan.activity.service;

import com.we.base.common.param.IdParam;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.dto.RecommendDto;
import net.calvevan.activity.dto.StudentOpusStaticResult;
import net.calvevan.activity.dto.TeacherAppraiseStaticResult;
import net.calvevan.activity.dto.TeacherCommentStaticResult;
import net.calvevan.activity.dto.TeacherRecommendStaticResult;
import net.calvevan.activity.params.LikeAddParam;
import net.calvevan.activity.params.MyOpusPagingQueryForm;
import net.calvevan.activity.params.OpusAddForm;
import net.calvevan.activity.params.OpusPagingQueryForm;
import net.calvevan.activity.params.OpusScopePagingQueryForm;
import net.calvevan.activity.params.OpusTitleQueryForm;
import net.calvevan.activity.params.OpusUpdateForm;
import net.calvevan.activity.params.RecommendAddParam;

/**
 * 作品相关业务
 *
 */
public interface IDiscussBizService{

    /**
     * Takes the same LikeAddParam as deleteLike, so adding and removing a like share one parameter
     * shape, and both report a boolean.
     */
    boolean addLike(LikeAddParam likeAddParam);

    /**
     * Reads a single work through an IdParam wrapper and returns its simple DTO, unlike addOpus
     * and updateOpus, which return OpusDto.
     */
    OpusBizSimpleDto getOpusDetail(IdParam idParam);

    OpusDto addOpus(OpusAddForm opusAddForm);

    OpusDto updateOpus(OpusUpdateForm opusUpdateForm);

    /**
     * Deletion is addressed through an IdParam, whereas deleteRecommend takes a raw Long id.
     */
    boolean delOpus(IdParam param);

    /**
     * Creating a recommendation returns the created RecommendDto; removal goes through
     * deleteRecommend by id.
     */
    RecommendDto addRecommend(RecommendAddParam recommendAddParam);

    boolean deleteRecommend(Long id);

    /**
     * limit is a primitive int, so a caller cannot pass null and always supplies a number.
     */
    List<OpusBizSimpleDto> queryHotOpus(int limit);

    /**
     * 我的投稿
     *
     * @param pagingQueryForm 分页
     * @return
     */
    Page<OpusBizDto> queryMyOpus(MyOpusPagingQueryForm pagingQueryForm);

    /**
     * 查看作品详情--推荐列表
     *
     * @param pagingQueryForm 分页
     * @return
     */
    Page<OpusBizDto> queryRecommendList(OpusPagingQueryForm pagingQueryForm);

    /**
     * 查看全部作品
     *
     * @param pagingQueryForm 分页
     * @return
     */
    Page<OpusBizDto> queryAllOpusList(OpusPagingQueryForm pagingQueryForm);

    /**
     * 分页查询指定范围内作品--玩转作品页
     *
     * @param pagingQueryForm 查询参数
     * @return
     */
    Page<OpusBizDto> queryScopeOpusList(OpusScopePagingQueryForm pagingQueryForm);

    /**
     * 学生投稿信息查看
     *
     * @return
     */
    StudentOpusStaticResult staticStudentOpus();

    /**
     * 老师推荐信息
     *
     * @return
     */
    TeacherRecommendStaticResult staticTeacherRecommendInfo();

    /**
     * 老师评语信息
     *
     * @return
     */
    TeacherCommentStaticResult staticTeacherCommentInfo();

    /**
     * 老师评优信息
     *
     * @return
     */
    TeacherAppraiseStaticResult staticTeacherAppraiseInfo();

    /**
     * 查看推荐作品
     *
     * @param pagingQueryForm
     * @return
     */
    Page<OpusBizDto> listTeacherRecommendInfo(OpusTitleQueryForm pagingQueryForm);

    /**
     * 查看评优作品
     *
     * @param pagingQueryForm
     * @return
     */
    Page<OpusBizDto> listTeacherAppraiseInfo(OpusTitleQueryForm pagingQueryForm);

    /**
     * 查看评论作品
     *
     * @param pagingQueryForm
     * @return
     */
    Page<OpusBizDto> listTeacherCommentInfo(OpusTitleQueryForm pagingQueryForm);

    boolean deleteLike(LikeAddParam likeAddParam);
}
