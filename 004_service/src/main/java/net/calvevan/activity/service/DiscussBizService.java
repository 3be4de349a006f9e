/*
 * Facade for discussion features: opus creation, editing and deletion, likes, recommendations,
 * opus queries and teacher or student statistics. Most methods hand off directly to
 * OpusBizService. Deleting an opus first adjusts the creator's user medal for that activity and
 * class. Adding a recommendation stamps the session user and their location. The all-opus and
 * my-opus queries reformat a comma-separated topic-id string into a parenthesized list before
 * querying.
 */
package net.calvevan.activity.service;

import com.we.base.common.param.IdParam;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.redis.IRedisDao;
import com.we.service.UserCacheService;
import com.we.sso.client.util.SessionLocal;

import java.util.List;
import java.util.StringJoiner;

import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.dto.RecommendDto;
import net.calvevan.activity.dto.StudentOpusStaticResult;
import net.calvevan.activity.dto.TeacherAppraiseStaticResult;
import net.calvevan.activity.dto.TeacherCommentStaticResult;
import net.calvevan.activity.dto.TeacherRecommendStaticResult;
import net.calvevan.activity.entity.RecommendEntity;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalUpdateParam;
import net.calvevan.activity.params.LikeAddParam;
import net.calvevan.activity.params.MyOpusPagingQueryForm;
import net.calvevan.activity.params.OpusAddForm;
import net.calvevan.activity.params.OpusPagingQueryForm;
import net.calvevan.activity.params.OpusScopePagingQueryForm;
import net.calvevan.activity.params.OpusTitleQueryForm;
import net.calvevan.activity.params.OpusUpdateForm;
import net.calvevan.activity.params.RecommendAddParam;
import net.calvevan.activity.params.UserDetailForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("discussBizService")
public class DiscussBizService implements IDiscussBizService {

    @Autowired
    IRedisDao redisDao;

    @Autowired
    OpusBizService opusBizService;

    @Autowired
    SealBaseService sealBaseService;

    @Autowired
    LikeBaseService likeBaseService;

    @Autowired
    CommentBaseService commentBaseService;

    @Autowired
    ActivityBizService activityBizService;

    @Autowired
    AppraiseBaseService appraiseBaseService;
    @Autowired
    RecommendBaseService recommendBaseService;

    @Autowired
    ActivityStatisBaseService activityStatisBaseService;

    @Autowired
    IStuActivityStatisticsBaseService stuActivityStatisticsBaseService;

    @Autowired
    UserCacheService userCacheService;

    @Autowired
    IActivityUserMedalBaseService activityUserMedalBaseService;

    /**
     * 增加点赞功能
     */
    @Override
    public boolean addLike(LikeAddParam likeForm) {
        return opusBizService.addLike(likeForm);
    }

    /**
     * 添加作品功能
     */
    @Override
    public OpusDto addOpus(OpusAddForm opusAddForm) {
        return opusBizService.addOpus(opusAddForm);
    }

    @Override
    public OpusDto updateOpus(OpusUpdateForm opusUpdateForm) {
        return opusBizService.updateOpus(opusUpdateForm);
    }

    @Override
    public boolean delOpus(IdParam idParam) {
        // The opus is loaded first because its creator, activity and class select the medal row to
        // adjust.
        OpusDto opus = opusBizService.getOpusDto(idParam);
        ActivityUserMedalListParam activityUserMedalListParam = new ActivityUserMedalListParam();
        activityUserMedalListParam.setCreaterId(opus.getCreaterId());
        // Only user-medal rows of type 3 that match the creator, activity and class are
        // considered.
        activityUserMedalListParam.setType(3);
        activityUserMedalListParam.setActivityId(opus.getActivityId());
        activityUserMedalListParam.setClassId(opus.getClassId());
        List<ActivityUserMedalDto> medals = activityUserMedalBaseService.findAndParams(activityUserMedalListParam);
        if(!Util.isEmpty(medals)){
            // Only the first matching medal is changed. A number above 1 goes down by one and is
            // saved (3 becomes 2). A number of 1 or less deletes the medal row.
            if(medals.get(0).getNumber() > 1){
                 medals.get(0).setNumber(medals.get(0).getNumber() -1);
                ActivityUserMedalUpdateParam activityUserMedalUpdateParam = BeanTransferUtil.toObject(medals.get(0), ActivityUserMedalUpdateParam.class);
                activityUserMedalBaseService.updateOne(activityUserMedalUpdateParam);
            }else {
                activityUserMedalBaseService.delete(medals.get(0).getId());
            }
        }
        // The medal change comes before the opus delete and stays in place whatever that delete
        // returns.
        return opusBizService.delOpus(idParam);
    }

    /**
     * 添加推荐作品
     */
    @Override
    public RecommendDto addRecommend(RecommendAddParam addParam) {
        RecommendEntity entity = BeanTransferUtil.toObject(addParam, RecommendEntity.class);
        // The session user becomes both the creator and the user of the recommendation.
        entity.setCreaterId(SessionLocal.getUser().getId());

        entity.setUserId(entity.getCreaterId());
        // The location fields come from the current user's detail, and it is read without an empty
        // check before use.
        UserDetailForm userDetail = activityBizService.getUserDetail();

        entity.setProvinceCode(userDetail.getProvinceCode());
        entity.setCityCode(userDetail.getCityCode());
        entity.setAreaCode(userDetail.getAreaCode());
        entity.setSchoolId(userDetail.getSchoolId());
        entity.setClassId(userDetail.getClassId());
        entity.setEnrollmentYear(userDetail.getEnrollmentYear());
        return recommendBaseService.add(entity);
    }

    /**
     * 作废推荐作品
     */
    @Override
    public boolean deleteRecommend(Long id) {
        return recommendBaseService.delete(id) > 0;
    }

    /**
     * 查询热门作品
     */
    @Override
    public List<OpusBizSimpleDto> queryHotOpus(int number) {
        return opusBizService.queryHotOpus(number);
    }

    /**
     * 查询我的作品
     */
    @Override
    public Page<OpusBizDto> queryMyOpus(MyOpusPagingQueryForm form) {
        // Only a non-empty topicIds string is rewritten; otherwise the form goes on unchanged.
        if(!Util.isEmpty(form.getTopicIds())){
            System.out.println("-----------------------------");
            System.out.println(form.getTopicId());
            System.out.println("-----------------------------");
            // The form then carries the parenthesized id list with topicId set to 0.
            // queryAllOpusList below does the same.
            form.setTopicIds(toIdList(form.getTopicIds()));
            form.setTopicId(0L);
        }
        return opusBizService.queryMyOpus(form);
    }

    /**
     * 查询推荐作品
     */
    @Override
    public Page<OpusBizDto> queryRecommendList(OpusPagingQueryForm form) {
        return opusBizService.queryRecommendList(form);
    }

    /**
     * 查询所有作品
     */
    @Override
    public Page<OpusBizDto> queryAllOpusList(OpusPagingQueryForm form) {
      if(!Util.isEmpty(form.getTopicIds())){
          form.setTopicIds(toIdList(form.getTopicIds()));
          form.setTopicId(0L);
      }
      return opusBizService.queryAllOpusList(form);
    }

    /**
     * Rebuilds a comma-separated id string as a parenthesized list of numbers. For example, " 12,
     * ,007" gives "(12,7)": blanks are dropped and each part is parsed as a long and printed
     * again.
     */
    private static String toIdList(String ids) {
        StringJoiner joiner = new StringJoiner(",", "(", ")");
        for (String part : ids.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                // Parsing each part means anything that is not a long throws NumberFormatException
                // instead of reaching the query.
                joiner.add(String.valueOf(Long.parseLong(trimmed)));
            }
        }
        // An input with no non-blank parts gives "()".
        return joiner.toString();
    }

    /**
     * 查询班级校内作品
     */
    @Override
    public Page<OpusBizDto> queryScopeOpusList(OpusScopePagingQueryForm form) {
        return opusBizService.queryScopeOpusList(form);
    }

    /**
     * 统计学生作品情况
     */
    @Override
    public StudentOpusStaticResult staticStudentOpus() {
        return opusBizService.staticStudentOpus();
    }

    @Override
    public TeacherRecommendStaticResult staticTeacherRecommendInfo() {
        return opusBizService.staticTeacherRecommendInfo();
    }

    @Override
    public TeacherAppraiseStaticResult staticTeacherAppraiseInfo() {
        return opusBizService.staticTeacherAppraiseInfo();
    }

    @Override
    public TeacherCommentStaticResult staticTeacherCommentInfo() {
        return opusBizService.staticTeacherCommentInfo();
    }

    @Override
    public Page<OpusBizDto> listTeacherRecommendInfo(OpusTitleQueryForm pagingBaseForm) {
        return opusBizService.listTeacherRecommendInfo(pagingBaseForm);
    }

    @Override
    public Page<OpusBizDto> listTeacherAppraiseInfo(OpusTitleQueryForm pagingBaseForm) {
        return opusBizService.listTeacherAppraiseInfo(pagingBaseForm);
    }

    @Override
    public Page<OpusBizDto> listTeacherCommentInfo(OpusTitleQueryForm pagingBaseForm) {
        return opusBizService.listTeacherCommentInfo(pagingBaseForm);
    }

    @Override
    public boolean deleteLike(LikeAddParam likeForm) {
        return opusBizService.deleteLike(likeForm);
    }

    @Override
    public OpusBizSimpleDto getOpusDetail(IdParam idParam) {
        return opusBizService.getOpusDetail(idParam);
    }


}
