/*
 * Serves work rows: inserts, counter changes, counts by one column, paged lists, and teacher and
 * daily statistics. Every paged list goes through pageOf, which copies the form's page number and
 * size into a Page and hands an IPage to a lambda that runs one dao query. Teacher statistics join
 * a count of recommend rows from the recommend dao with the counts that the appraise and comment
 * services report. Counters move by exactly one per call, so callers make one call per like,
 * unlike, added comment or removed comment.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.base.common.param.IdParam;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.calvevan.activity.dao.OpusBaseDao;
import net.calvevan.activity.dao.RecommendBaseDao;
import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.dto.TeacherAppraiseStaticResult;
import net.calvevan.activity.dto.TeacherCommentStaticResult;
import net.calvevan.activity.dto.TeacherRecommendStaticResult;
import net.calvevan.activity.dto.UserDailyStatisticsResult;
import net.calvevan.activity.entity.OpusEntity;
import net.calvevan.activity.entity.RecommendEntity;
import net.calvevan.activity.params.MyOpusPagingQueryForm;
import net.calvevan.activity.params.OpusPagingQueryForm;
import net.calvevan.activity.params.OpusScopePagingQueryForm;
import net.calvevan.activity.params.OpusSearchParam;
import net.calvevan.activity.params.OpusTitleQueryForm;
import net.calvevan.activity.params.PagingBaseForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作品（bd_opus）：保存、计数、列表与统计
 */
@Service
public class OpusBaseService extends BaseServiceSupport<OpusBaseDao, OpusEntity, OpusDto> implements IOpusBaseService {

    /**
     * Read only by staticTeacherRecommendInfo, to count recommend rows by creator.
     */
    @Autowired
    private RecommendBaseDao recommendBaseDao;

    /**
     * Supplies the appraisal count to both teacher statistics that report it.
     */
    @Autowired
    private AppraiseBaseService appraiseBaseService;

    /**
     * Supplies the comment count to staticTeacherCommentInfo.
     */
    @Autowired
    private CommentBaseService commentBaseService;

    /** Inserts the work with the id the caller set. */
    public void saveOneEntity(OpusEntity entity) {
        dao.insert(entity);
    }

    /** The work, also when it is deleted. */
    public OpusDto getOpusAndFalse(IdParam idParam) {
        return toDto(dao.selectAnyById(idParam.getId()));
    }

    public void updateCommentCount(long opusId, boolean increase) {
        // true adds 1 and false subtracts 1, so a comment added and then removed leaves the count
        // where it began.
        dao.addCommentCount(opusId, increase ? 1 : -1);
    }

    /**
     * Like and unlike share addLikeCount with +1 and -1, so each must be called once per event to
     * keep the count equal to the like rows.
     */
    public void updateLikeCount(Long opusId) {
        dao.addLikeCount(opusId, 1);
    }

    public void updateNoLikeCount(Long opusId) {
        dao.addLikeCount(opusId, -1);
    }

    public int statisCountForActivity(long activityId) {
        return count("activity_id", activityId);
    }

    public int countUserTotalOpusNumber(long userId) {
        return count("creater_id", userId);
    }

    /** The number of works queryMyOpus finds. */
    public long getOpusCount(MyOpusPagingQueryForm form) {
        // Runs the whole queryMyOpus page query and keeps only its total, so the form's user and
        // filters decide the number.
        return queryMyOpus(form).getTotalCount();
    }

    public Page<OpusBizDto> queryAllOpusList(OpusPagingQueryForm form) {
        return pageOf(form, p -> dao.queryList(p, form, null, null, false));
    }

    /** The works of form.userId, of the current user when it is 0. */
    public Page<OpusBizDto> queryMyOpus(MyOpusPagingQueryForm form) {
        // A userId of 0 or less falls back to the caller. For example, userId 0 with current user
        // 42 lists user 42's works, while userId 7 lists user 7's.
        long userId = form.getUserId() > 0 ? form.getUserId() : form.getCurrentUserId();
        return pageOf(form, p -> dao.queryMine(p, form, userId));
    }

    /** The works that have a recommendation. */
    public Page<OpusBizDto> queryRecommendList(OpusPagingQueryForm form) {
        // Makes the same call as queryAllOpusList except for the last argument, which is true
        // instead of false.
        return pageOf(form, p -> dao.queryList(p, form, null, null, true));
    }

    public Page<OpusBizDto> queryScopeOpusBySchools(List<Long> schoolIds, OpusScopePagingQueryForm form) {
        // An empty school list returns the IPage untouched, without running the dao query.
        return pageOf(form, p -> schoolIds.isEmpty() ? p : dao.queryList(p, form, schoolIds, null, false));
    }

    public Page<OpusBizDto> queryScopeOpusByUsers(List<Long> userIds, OpusScopePagingQueryForm form) {
        // Works like the school variant, but the id list goes in the fourth argument instead of
        // the third.
        return pageOf(form, p -> userIds.isEmpty() ? p : dao.queryList(p, form, null, userIds, false));
    }

    /** The number most liked works. */
    public List<OpusBizSimpleDto> queryHotOpus(int number) {
        // Reuses queryTop with area level 0 and no area code.
        return dao.queryTop(0, null, number);
    }

    /** The number most liked works of a province (areaLevel 0), city (1) or area (2). */
    public List<OpusBizSimpleDto> queryTopLikeCountOpus(int areaLevel, String areaCode, Long number) {
        return dao.queryTop(areaLevel, areaCode, number);
    }

    public OpusBizSimpleDto findByOpuId(long opusId) {
        return BeanTransferUtil.toObject(dao.selectById(opusId), OpusBizSimpleDto.class);
    }

    /** All works of a student. */
    public List<OpusBizDto> staticOpusStudent(long userId) {
        // Applies no paging or ordering: it takes every work whose creater_id is the user and
        // copies each to OpusBizDto.
        return BeanTransferUtil.toList(dao.selectList(Wrappers.<OpusEntity>query().eq("creater_id", userId)), OpusBizDto.class);
    }

    /** The teacher's recommendations and appraisals. */
    public TeacherRecommendStaticResult staticTeacherRecommendInfo(long userId) {
        TeacherRecommendStaticResult result = new TeacherRecommendStaticResult();
        // totalCount counts the recommend rows this teacher created. appraisedCount reuses the
        // appraise count, which staticTeacherAppraiseInfo also reports as its total.
        result.setTotalCount(recommendBaseDao.selectCount(Wrappers.<RecommendEntity>query().eq("creater_id", userId)).intValue());
        result.setAppraisedCount(appraiseBaseService.countUserTotalNumber(userId));
        return result;
    }

    public TeacherAppraiseStaticResult staticTeacherAppraiseInfo(long userId) {
        TeacherAppraiseStaticResult result = new TeacherAppraiseStaticResult();
        result.setTotalCount(appraiseBaseService.countUserTotalNumber(userId));
        return result;
    }

    public TeacherCommentStaticResult staticTeacherCommentInfo(long userId) {
        TeacherCommentStaticResult result = new TeacherCommentStaticResult();
        result.setTotalCount(commentBaseService.countUserTotalNumber(userId));
        return result;
    }

    /** The works the current user recommended. */
    public Page<OpusBizDto> listTeacherRecommendInfo(OpusTitleQueryForm form) {
        // The three teacher list methods differ only in the mark string passed to queryMarked.
        return pageOf(form, p -> dao.queryMarked(p, form, "recommend"));
    }

    /** The works the current user appraised. */
    public Page<OpusBizDto> listTeacherAppraiseInfo(OpusTitleQueryForm form) {
        return pageOf(form, p -> dao.queryMarked(p, form, "appraise"));
    }

    /** The works the current user commented on. */
    public Page<OpusBizDto> listTeacherCommentInfo(OpusTitleQueryForm form) {
        return pageOf(form, p -> dao.queryMarked(p, form, "comment"));
    }

    /** Works per user and activity created on day (yyyy-MM-dd). */
    public List<UserDailyStatisticsResult> statisticsDailyOpus(String day) {
        // Passes null for the user ids, so no user list is given to the daily query.
        return dao.statisticsDaily(day, null);
    }

    /** Works per user and activity created on day (yyyy-MM-dd) by the users userIds. */
    public List<UserDailyStatisticsResult> statisticsDailyOpusCount(String day, List<Long> userIds) {
        // When Util.isEmpty reports no ids, an immutable empty list comes back and the daily query
        // is not run.
        return Util.isEmpty(userIds) ? Collections.emptyList() : dao.statisticsDaily(day, userIds);
    }

    /** The works whose columns equal the set fields of the param. */
    @Override
    public List<OpusDto> listByParam(OpusSearchParam searchParam) {
        return list(match(searchParam));
    }

    /**
     * Counts rows where the column equals the value. The column name is always a literal from this
     * class, and the Long count is narrowed with intValue.
     */
    private int count(String column, long value) {
        return dao.selectCount(Wrappers.<OpusEntity>query().eq(column, value)).intValue();
    }

    /** The page of the form, filled by the paged query. */
    private static Page<OpusBizDto> pageOf(PagingBaseForm form, Function<IPage<OpusBizDto>, IPage<OpusBizDto>> query) {
        // The page number and size come from the form. The inherited page method then receives the
        // Page and the query lambda, and the value setList returns is the result.
        Page<OpusBizDto> page = new Page<>();
        page.setCurrentPage(form.getCurrentPage());
        page.setPageSize(form.getPageSize());
        return page.setList(page(page, query));
    }
}
