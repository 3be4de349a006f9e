/*
 * Keeps per-user participation rows and per-activity statistics current after opus, comment and
 * recommend calls succeed, and lowers the opus count after an opus is deleted.
 * updateParticipationInfo reads the activity id from the intercepted call's first argument and
 * passes it to upsertUserParticipationInfo. That method creates or bumps the user's
 * ActivityUserEntity and works out which counters grew. updateRedisStaticResult then applies those
 * increments. It uses the Redis stats hash when the activity is cached; otherwise it inserts or
 * updates the database row and copies the result into Redis.
 */
package net.calvevan.activity.service.aop;

import com.we.base.common.param.IdParam;
import com.we.core.common.util.Util;
import com.we.core.db.util.BeanTransferUtil;
import com.we.core.redis.IRedisDao;
import com.we.sso.client.util.SessionLocal;

import java.util.ArrayList;
import java.util.List;

import net.calvevan.activity.dto.ActivityStatisDto;
import net.calvevan.activity.dto.ActivityUserDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.entity.ActivityStatisEntity;
import net.calvevan.activity.entity.ActivityUserEntity;
import net.calvevan.activity.params.ActivityParticipationForm;
import net.calvevan.activity.params.UserDetailForm;
import net.calvevan.activity.service.ActivityStatisBaseService;
import net.calvevan.activity.service.ActivityUserBaseService;
import net.calvevan.activity.service.IActivityBizService;
import net.calvevan.activity.service.OpusBizService;
import net.calvevan.activity.service.util.ActivityStatisRedisUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 用户参与活动记录默认aop
 * 
 * @desc 用于活动参与活动及活动基础统计等修改
 */

@Aspect
@Component
public class ActivityParticipationAop
{
	@Autowired
	ActivityStatisBaseService activityStatisBaseService;

	@Autowired
	IActivityBizService activityBizService;

	@Autowired
	ActivityUserBaseService activityUserBaseService;

	@Autowired
	OpusBizService opusBizService;

	/**
	 * Passed to ActivityStatisRedisUtil, which reads and writes the cached per-activity stats
	 * hash.
	 */
	@Autowired
	IRedisDao redisDao;

	/**
	 * 修改参与信息
	 */
	@AfterReturning(pointcut = "execution(* net.calvevan.activity.service.OpusBizService.delOpus(..))", returning = "result", argNames = "jp,result")
	public void deleteParticipationInfo(JoinPoint jp, Object result)
	{

		if (Util.isEmpty(result) || Util.isEmpty(SessionLocal.getUser())) {
			return;
		}
		// delOpus must take an IdParam as its first argument; the deleted opus is then fetched by
		// that id through getOpusAndFalse.
		IdParam idParam = (IdParam) jp.getArgs()[0];
		if (Util.isEmpty(idParam)) {
			return;
		}
		OpusDto opus = opusBizService.getOpusAndFalse(idParam);
		if (!Util.isEmpty(opus)) {
			// Only the database statistics row is decremented here; the Redis hash used by
			// updateRedisStaticResult is not touched.
			ActivityStatisDto activityStatisDto = activityUserBaseService.getAndActivity(opus.getActivityId());
			if (!Util.isEmpty(activityStatisDto)) {
				// Decrements by one with no lower bound, so a stored 0 becomes -1.
				activityStatisDto.setOpusNumber(activityStatisDto.getOpusNumber() - 1);
				activityStatisBaseService.update(activityStatisDto);
			}

		}
	}

	/**
	 * 修改参与信息 only opus
	 */
	@AfterReturning(pointcut = "execution(* net.calvevan.activity.service.OpusBizService.addOpus(..)) || execution(* net.calvevan.activity.service.CommentBizService.add(..))"
			+ " || execution(* net.calvevan.activity.service.DiscussBizService.addRecommend(..))", returning = "result", argNames = "jp,result")
	public void updateParticipationInfo(JoinPoint jp, Object result)
	{
		if (Util.isEmpty(result) || Util.isEmpty(SessionLocal.getUser())) {
			return;
		}
		// Every advised method must take an ActivityParticipationForm first; its activity id is
		// the only argument value used. Appraise saves are not in this pointcut, so they change no
		// participation figure. The opus count grows only when the result is an OpusDto.
		ActivityParticipationForm participationForm = (ActivityParticipationForm) jp.getArgs()[0];
		// 操作人
		long currentUserId = SessionLocal.getUser().getId();
		// 作品数量增加
		int opusNumberIncrease = result instanceof OpusDto ? 1 : 0;
		// 修改用户参与信息
		upsertUserParticipationInfo(currentUserId, opusNumberIncrease, participationForm.getActivityId());
	}

	/***
	 * 修改用户参与操作信息
	 */
	public void upsertUserParticipationInfo(long currentUserId, int opusNumberIncrease, long activityId)
	{
		// Each call counts as one participation; the participant count grows only when the user
		// has no row for this activity yet. For example, a user's first comment gives opus 0,
		// participants 1, times 1, and a later opus by the same user gives 1, 0, 1.
		int initVal = 1;
		// 参与人数增加
		int participantNumberIncrease = 0;
		// 参与次数增加
		int participantTimeIncrease = initVal;
		// The user's existing row for this activity decides between insert and update.
		ActivityUserDto activityUserDto = activityUserBaseService.getRecord(activityId, currentUserId);

		ActivityUserEntity entity = null;
		if (Util.isEmpty(activityUserDto)) {
			// A new row copies the user's region codes, school, class and enrollment year from
			// getUserDetail and starts participantTime at 1.
			entity = new ActivityUserEntity();
			// 没有参加参与统计
			// 用户基础信息
			UserDetailForm userDetail = activityBizService.getUserDetail(currentUserId);
			// 省市区
			entity.setProvinceCode(userDetail.getProvinceCode());
			entity.setCityCode(userDetail.getCityCode());
			entity.setAreaCode(userDetail.getAreaCode());
			// 学校
			entity.setSchoolId(userDetail.getSchoolId());
			// 班级
			entity.setClassId(userDetail.getClassId());
			// 入学年份
			entity.setEnrollmentYear(userDetail.getEnrollmentYear());
			entity.setCreaterId(currentUserId);
			entity.setActivityId(activityId);
			entity.setParticipantTime(participantTimeIncrease);
			activityUserBaseService.add(entity);
			participantNumberIncrease++;
		} else {
			// The update entity carries only the id and the new participantTime (stored value plus
			// one); its other fields are left unset.
			entity = new ActivityUserEntity();
			entity.setId(activityUserDto.getId());
			entity.setParticipantTime(activityUserDto.getParticipantTime() + participantTimeIncrease);
			activityUserBaseService.update(entity);
		}
		// Runs on both branches, after the user row has been written.
		updateRedisStaticResult(currentUserId, opusNumberIncrease, activityId, participantNumberIncrease,
				participantTimeIncrease);
	}

	/**
	 * 修改redis统计及持久化
	 */
	private void updateRedisStaticResult(long currentUserId, int opusNumberIncrease, long activityId,
			int participantNumberIncrease, int participantTimeIncrease)
	{
		ActivityStatisEntity statisEntity = new ActivityStatisEntity();
		// A cache hit skips the database entirely; on that path only the Redis hash changes.
		ActivityStatisDto activityStatisDto = ActivityStatisRedisUtil.hget(redisDao, activityId);
		if (Util.isEmpty(activityStatisDto)) {
			// redis中没有，从数据库读取
			activityStatisDto = activityStatisBaseService.getByActivityId(activityId);
			if (Util.isEmpty(activityStatisDto)) {
				// 初始化
				statisEntity.setCreaterId(currentUserId);
				statisEntity.setActivityId(activityId);
				statisEntity.setOpusNumber(opusNumberIncrease);
				statisEntity.setParticipantTime(participantTimeIncrease);
				statisEntity.setParticipantNumber(participantNumberIncrease);

				UserDetailForm userDetail = activityBizService.getUserDetail(currentUserId);

				BeanTransferUtil.toObject(userDetail, statisEntity.getClass());
				activityStatisBaseService.add(statisEntity);
			} else {
				// 拷贝数据
				statisEntity.setId(activityStatisDto.getId());
				statisEntity.setActivityId(activityId);
				// Id, activity and creator come from the stored row. Each counter is the stored
				// value plus its increment; for example, 4 opus plus 1 gives 5.
				statisEntity.setCreaterId(activityStatisDto.getCreateId());

				statisEntity.setOpusNumber(activityStatisDto.getOpusNumber() + opusNumberIncrease);
				statisEntity
						.setParticipantNumber(activityStatisDto.getParticipantNumber() + participantNumberIncrease);
				statisEntity.setParticipantTime(activityStatisDto.getParticipantTime() + participantTimeIncrease);

				// Both the insert and update paths fall through to the Redis write below, which
				// seeds the cache from statisEntity.
				activityStatisBaseService.update(statisEntity);
			}
			// 内容放在redis
            ActivityStatisRedisUtil.hSet(redisDao, BeanTransferUtil.toObject(statisEntity, ActivityStatisDto.class));
		} else {

			// Only the counters that grew are named. participantTimeIncrease is always 1 from
			// upsertUserParticipationInfo, so the participation-times field is always included.
			List<String> fieldNameList = new ArrayList<>();
			if (opusNumberIncrease > 0) {
				fieldNameList.add(ActivityStatisRedisUtil.FIELD_OPUS_NUMBER);
			}
			if (participantNumberIncrease > 0) {
				fieldNameList.add(ActivityStatisRedisUtil.FIELD_PARTICIPANT_NUMBER);
			}
			// Only field names are passed to the increment call, not amounts; every increment here
			// is 0 or 1. For example, opus 1 and participants 0 give the opus and times fields.
			if (participantTimeIncrease > 0) {
				fieldNameList.add(ActivityStatisRedisUtil.FIELD_PARTICIPANT_TIME);
			}
			// 在redis中累加有变化的统计字段
            ActivityStatisRedisUtil.incrActivityStatisHash(redisDao, activityId, fieldNameList);

		}

	}

}
