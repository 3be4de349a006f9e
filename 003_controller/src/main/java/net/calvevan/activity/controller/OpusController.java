/*
 * Serves the work (opus) endpoints under activity/opus: create, read, update, delete,
 * recommendations, per-user and per-activity lists, scoped lists, student and teacher statistics,
 * sharing, status and view updates. Most handlers forward to IDiscussBizService. Counting uses
 * OpusBaseService, and sharing, status and views use OpusBizService. Deleting a work is followed
 * by a statistics refresh that recounts works for every activity, saves the new totals and
 * rewrites the matching Redis hash fields when that hash already exists. The same refresh can also
 * be run on its own at /update-redis.
 */
package net.calvevan.activity.controller;

import com.we.base.common.param.IdParam;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.redis.IRedisDao;
import com.we.sso.client.annotation.NotSSo;

import java.util.List;

import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.dto.OpusBizDto;
import net.calvevan.activity.params.MyOpusPagingQueryForm;
import net.calvevan.activity.params.OpusAddForm;
import net.calvevan.activity.params.OpusBatchParam;
import net.calvevan.activity.params.OpusPagingQueryForm;
import net.calvevan.activity.params.OpusScopePagingQueryForm;
import net.calvevan.activity.params.OpusTitleQueryForm;
import net.calvevan.activity.params.OpusUpdateForm;
import net.calvevan.activity.params.RecommendAddParam;
import net.calvevan.activity.service.ActivityStatisBizService;
import net.calvevan.activity.service.ActivityUserBaseService;
import net.calvevan.activity.service.IDiscussBizService;
import net.calvevan.activity.service.OpusBaseService;
import net.calvevan.activity.service.OpusBizService;
import net.calvevan.activity.service.util.ActivityStatisRedisUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description : 作品
 */

@Controller
@RequestMapping("activity/opus")
public class OpusController {

    /**
     * The discuss service backs most handlers here, including both detail routes.
     */
    @Autowired
    IDiscussBizService discussBizService;
    @Autowired
    ActivityStatisBizService activityStatisBizService;
    @Autowired
    private OpusBaseService opusBaseService;
    @Autowired
    ActivityUserBaseService activityUserBaseService;
    @Autowired
    IRedisDao redisDao;
    @Autowired
    private OpusBizService opusBizService;

    /**
     * /detail and /get call the same getOpusDetail; /detail is marked NotSSo and /get is not.
     */
    @NotSSo
    @ResponseBody
    @GetMapping("/detail")
    public Object detailOpus(IdParam idParam){
        return discussBizService.getOpusDetail(idParam);
    }

    /**
     * 创建作品
     * @param addForm
     * @return
     */
    @ResponseBody
    @PostMapping(value = "add")
    public Object add(@RequestBody OpusAddForm addForm){
        return discussBizService.addOpus(addForm);
    }

    /**
     * 作品详情
     * @param idParam
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/get")
    public Object get(IdParam idParam){
        return discussBizService.getOpusDetail(idParam);
    }

    /**
     * 更新作品
     * @param updateForm
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/update")
    public Object update(@RequestBody OpusUpdateForm updateForm){
        return discussBizService.updateOpus(updateForm);
    }

    /**
     * 删除作品
     * @param idParam
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/delete")
    public Object delete(@RequestBody IdParam idParam){
        // The delete result is held so the refresh below can run before the response is sent.
        boolean b = discussBizService.delOpus(idParam);
        // The refresh covers all activities, not only the deleted work's activity, and it runs
        // synchronously, so the delete response waits for every recount.
        updateAllActivityStatisRedis();
        return b;
    }

    /**
     * 新增推荐信息
     * @param addParam
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/recommend/add")
    public Object addRecommend(@RequestBody RecommendAddParam addParam){
        return discussBizService.addRecommend(addParam);
    }

    /**
     * 删除推荐信息
     * @param idParam
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/recommend/del")
    public Object deleteRecommend(@RequestBody IdParam idParam){
        // Only the id is taken from the body and passed to the service.
        return discussBizService.deleteRecommend(idParam.getId());
    }

    /**
     * 查询用户提交的作品
     * @param form
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/my")
    public Object queryMyOpus(MyOpusPagingQueryForm form){
        return discussBizService.queryMyOpus(form);
    }

    /**
     * 查询用户总提交作品数
     * @param form
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/count")
    public Object count(MyOpusPagingQueryForm form){
        // Counting goes directly to OpusBaseService and uses the same form type as /my.
        return opusBaseService.getOpusCount(form);
    }

    /**
     * 查询推荐列表
     * @param form
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/recommend-list")
    public Object queryRecommendList(OpusPagingQueryForm form){
        return discussBizService.queryRecommendList(form);
    }

    /**
     * 查询主题下的所有作品
     * @param form
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/list")
    public Object queryAllOpusList(OpusPagingQueryForm form){
        return  discussBizService.queryAllOpusList(form);
    }

    /**
     * 查询仅本班可见的活动作品
     * @param form
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/scope-list")
    public Object queryScopeOpusList(OpusScopePagingQueryForm form){
        return discussBizService.queryScopeOpusList(form);
    }

    /**
     * 学生统计信息
     * @return
     */
    @ResponseBody
    @GetMapping(value = {"/student-sta","/student-statis"})
    public Object staticStudent(){
        return discussBizService.staticStudentOpus();
    }


    @ResponseBody
    @GetMapping(value = {"/teacher-sta/recommend","/teacher-statis/recommend"})
    public Object staticTeacherRecommendInfo(){
        return discussBizService.staticTeacherRecommendInfo();
    }

    @ResponseBody
    @GetMapping(value = {"/teacher-sta/appraise","/teacher-statis/appraise"})
    public Object staticTeacherAppraiseInfo(){
        return discussBizService.staticTeacherAppraiseInfo();
    }

    @ResponseBody
    @GetMapping(value = {"/teacher-sta/comment","/teacher-statis/comment"})
    public Object staticTeacherCommentInfo(){
        return discussBizService.staticTeacherCommentInfo();
    }

    @ResponseBody
    @GetMapping(value = "/list-teacher-recommend")
    public Object queryListTeacherRecommendInfo(OpusTitleQueryForm pagingBaseForm){
        return discussBizService.listTeacherRecommendInfo(pagingBaseForm);
    }

    @ResponseBody
    @GetMapping(value = "/list-teacher-appraise")
    public Object queryListTeacherAppraiseInfo(OpusTitleQueryForm pagingBaseForm){
        return discussBizService.listTeacherAppraiseInfo(pagingBaseForm);
    }

    @ResponseBody
    @GetMapping(value = "/list-teacher-comment")
    public Object queryListTeacherCommentInfo(OpusTitleQueryForm pagingBaseForm){
        return discussBizService.listTeacherCommentInfo(pagingBaseForm);
    }



    /**
     * Being void, this handler sends no value in the response body when it is called as GET
     * /update-redis.
     */
    @ResponseBody
    @GetMapping(value = "/update-redis")
    public void updateAllActivityStatisRedis() {
        // Each ActivityStatisDto is both the loop item and the record written back, so opusNumber
        // is set on it before updateActivityStatisAll is called.
        List<ActivityStatisDto> activityStatisAll = activityStatisBizService.findActivityStatisAll();
        // The parallel stream spreads activities over the common fork-join pool. Each lambda
        // changes only its own dto, and an exception thrown for one activity propagates out of
        // forEach.
        activityStatisAll.parallelStream().forEach(e -> {
            OpusPagingQueryForm form = new OpusPagingQueryForm();
            form.setActivityId(e.getActivityId());
            Page<OpusBizDto> opusBizDtoPage = opusBaseService.queryAllOpusList(form);
            // An empty result page leaves that activity's database row and Redis hash unchanged.
            if (Util.isEmpty(opusBizDtoPage)){
                return;
            }
            // The total passes through its string form into Integer: a total of 42 becomes "42"
            // and then 42, while a total beyond int range makes Integer.valueOf throw
            // NumberFormatException.
            e.setOpusNumber(Integer.valueOf(String.valueOf(opusBizDtoPage.getTotalCount())));
            activityStatisBizService.updateActivityStatisAll(e);
            String key = ActivityStatisRedisUtil.getHashKey(e.getActivityId());
            // Only an existing hash is rewritten. A missing key stays missing, while the database
            // update above still takes place.
            if (redisDao.exists(key)){
                /** 作品数量 **/
                redisDao.hset(key, ActivityStatisRedisUtil.FIELD_OPUS_NUMBER, String.valueOf(e.getOpusNumber()));
                // Participant figures are recomputed by activityUserBaseService rather than read
                // from the stored dto.
                ActivityStatisDto activityStatisDto = activityUserBaseService.staticTotalNumberForActivity(e.getActivityId());
                /** 参与人数 **/
                redisDao.hset(key, ActivityStatisRedisUtil.FIELD_PARTICIPANT_NUMBER, String.valueOf(activityStatisDto.getParticipantNumber()));
                /** 总参与次数 **/
                redisDao.hset(key, ActivityStatisRedisUtil.FIELD_PARTICIPANT_TIME, String.valueOf(activityStatisDto.getParticipantTime()));
            }
        });
    }

    /**
     * 作品分享内容接口
     * @param opusId
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/share-detail")
    @NotSSo
    public Object shareDetail(long opusId){
        return  opusBizService.shareDetail(opusId);
    }

    /**
     * 更新作品状态
     * @param batchParam
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/opus-status")
    public Object opusStatus(@RequestBody OpusBatchParam batchParam){
        // An empty id list or a status of 0 rejects the whole batch before any work is changed.
        if (Util.isEmpty(batchParam.getIds())
                || 0 == batchParam.getStatus()){
            throw ExceptionUtil.bEx("参数错误！");
        }
        opusBizService.opusStatus(batchParam);
        return "更新成功";
    }

    /**
     * 更新作品浏览量
     * @param opusId
     * @return
     */
    @ResponseBody
    @GetMapping(value = "/opus-view")
    public Object opusView(long opusId,int backViewFlag){
        // Both values must be positive: opusId 5 with backViewFlag 1 records the view, while
        // opusId 5 with backViewFlag 0 throws the parameter error.
        if (0<opusId && 0<backViewFlag){
            opusBizService.opusView(opusId,backViewFlag);
            return "更新成功";
        }else {
            throw ExceptionUtil.bEx("参数错误！");
        }

    }

}
