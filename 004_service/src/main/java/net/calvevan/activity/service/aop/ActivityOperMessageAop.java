/*
 * Turns successful opus, comment, appraise and recommend calls into activity-log messages, as
 * Spring after-returning advice. Each advice method returns at once when the intercepted call
 * returned nothing or no user is in the session. Otherwise it casts the return value to the DTO it
 * expects and fills an ActivityOtherInfoDto with a description, the activity id and the opus id.
 * It then serializes that into an OperRecordDto. sendOperRecordMessage wraps every record in a
 * MessageDto and sends it on the reading-task topic; adding an opus also sends the opus itself
 * through OpusMessageProducer.
 */
package net.calvevan.activity.service.aop;

import com.calvevan.data.dto.OperRecordDto;
import com.we.base.common.enums.TopicTypeEnum;
import com.we.base.common.enums.record.OperTypeEnum;
import com.we.base.message.dto.MessageDto;
import com.we.base.message.service.IMessageSender;
import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.Util;
import com.we.core.db.idgen.IIdGen;
import com.we.sso.client.util.SessionLocal;

import net.calvevan.activity.constant.ActivityConstant;
import net.calvevan.activity.dto.AppraiseDto;
import net.calvevan.activity.dto.CommentDto;
import net.calvevan.activity.dto.OpusDto;
import net.calvevan.activity.dto.RecommendDto;
import net.calvevan.activity.service.OpusBizService;
import net.calvevan.activity.service.aop.dto.ActivityOtherInfoDto;
import net.calvevan.activity.service.message.OpusMessageProducer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 用户活跃记录日志aop
 */

@Aspect
@Component
public class ActivityOperMessageAop
{

	/**
	 * Supplies the unique id of each outgoing MessageDto.
	 */
	@Autowired
	IIdGen idGen;

	@Autowired
	IMessageSender messageSender;

    @Autowired
    OpusBizService opusBizService;

    @Autowired
    private OpusMessageProducer opusMessageProducer;

	/**
	 * Set as the origin of every MessageDto this aspect sends.
	 */
	private static final String ORIGIN_SERVICE = "CALVEVAN_ACTIVITY";

	/***************** opus操作日志 ********************************/
	/**
	 * 添加原创
	 */
	@AfterReturning(pointcut = "execution(* net.calvevan.activity.service.OpusBizService.addOpus(..))", returning = "result", argNames = "jp,result")
	public void addOpusMessage(JoinPoint jp, Object result)
	{

		// Both the returned value and a logged-in session user must be present; otherwise nothing
		// is sent, not even the opus message below.
		if (Util.isEmpty(result) || Util.isEmpty(SessionLocal.getUser())) {
			return;
		}
		int type = OperTypeEnum.ADD_OPUS.intKey();
		// The cast assumes addOpus returns an OpusDto; any other type would throw
		// ClassCastException from the advice.
		OpusDto opusDto = (OpusDto) result;
		ActivityOtherInfoDto otherInfoDto = new ActivityOtherInfoDto();
		
		// The description uses the title already in the result, so no lookup is needed. Only this
		// advice also sets a topic id.
		otherInfoDto.setOperInfo(ActivityConstant.getOpusActiveDesc(opusDto.getTitle()));
		otherInfoDto.setActivityId(opusDto.getActivityId());
		otherInfoDto.setTopicId(opusDto.getTopicId());
		otherInfoDto.setOpusId(opusDto.getId());

		OperRecordDto recordDto = new OperRecordDto(opusDto.getId(), opusDto.getCreaterId(), opusDto.getAppId(),
				type, JsonUtil.toJson(otherInfoDto));

		// The record carries only the JSON of otherInfoDto built above, so clearing the create
		// time afterwards does not change it.
		sendOperRecordMessage(recordDto);

		// 发送作品消息前清空创建时间
		opusDto.setCreateTime(null);

        opusMessageProducer.sendOpusMessage(opusDto);
	}

	/**
	 * 添加评论
	 */
	@AfterReturning(pointcut = "execution(* net.calvevan.activity.service.CommentBizService.add(..))", returning = "result", argNames = "joinPoint,result")
	public void addOpusCommentMessage(JoinPoint joinPoint, Object result)
	{

		if (Util.isEmpty(result) || Util.isEmpty(SessionLocal.getUser())) {
			return;
		}

		int type = OperTypeEnum.COMMENT_OPUS.intKey();
		CommentDto dto = (CommentDto) result;
		ActivityOtherInfoDto otherInfoDto = new ActivityOtherInfoDto();
		// A comment's sourceId is used as the opus id, both for the title lookup and for the
		// stored opus id.
		otherInfoDto.setOperInfo(ActivityConstant.getCommentOpusDesc(getOpusTitleById(dto.getSourceId())));
		otherInfoDto.setActivityId(dto.getActivityId());
		otherInfoDto.setOpusId(dto.getSourceId());
		OperRecordDto recordDto = new OperRecordDto(dto.getId(), dto.getCreaterId(), dto.getAppId(), type,
				JsonUtil.toJson(otherInfoDto));
		sendOperRecordMessage(recordDto);
	}

	/**
	 * 点赞
	 */
	@AfterReturning(pointcut = "execution(* net.calvevan.activity.service.AppraiseBizService.save(..))", returning = "result", argNames = "joinPoint,result")
	public void addOpusAppraiseMessage(JoinPoint joinPoint, Object result)
	{
		if (Util.isEmpty(result) || Util.isEmpty(SessionLocal.getUser())) {
			return;
		}

		int type = OperTypeEnum.APPRAISE_OPUS.intKey();
		AppraiseDto dto = (AppraiseDto) result;
		ActivityOtherInfoDto otherInfoDto = new ActivityOtherInfoDto();
		// For an appraise, objectId plays the same role: it drives the title lookup and becomes
		// the opus id.
		otherInfoDto.setOperInfo(ActivityConstant.getAppraiseOpusDesc(getOpusTitleById(dto.getObjectId())));
		otherInfoDto.setActivityId(dto.getActivityId());
		otherInfoDto.setOpusId(dto.getObjectId());
		OperRecordDto recordDto = new OperRecordDto(dto.getId(), dto.getCreaterId(), dto.getAppId(), type,
				JsonUtil.toJson(otherInfoDto));
		sendOperRecordMessage(recordDto);
	}

	/**
	 * 推荐
	 */
	@AfterReturning(pointcut = "execution(* net.calvevan.activity.service.DiscussBizService.addRecommend(..))", returning = "result", argNames = "joinPoint,result")
	public void addOpusRecommendMessage(JoinPoint joinPoint, Object result)
	{
		if (Util.isEmpty(result) || Util.isEmpty(SessionLocal.getUser())) {
			return;
		}

		int type = OperTypeEnum.RECOMMEND_OPUS.intKey();
		RecommendDto dto = (RecommendDto) result;
		ActivityOtherInfoDto otherInfoDto = new ActivityOtherInfoDto();
		otherInfoDto.setOperInfo(ActivityConstant.getRecommendOpusDesc(getOpusTitleById(dto.getRepliesId())));
		otherInfoDto.setActivityId(dto.getActivityId());
		otherInfoDto.setOpusId(dto.getRepliesId());
		// The recommend record takes its user from getUserId, where the other three records use
		// getCreaterId.
		OperRecordDto recordDto = new OperRecordDto(dto.getId(), dto.getUserId(), dto.getAppId(), type,
				JsonUtil.toJson(otherInfoDto));
		sendOperRecordMessage(recordDto);
	}

	private void  sendOperRecordMessage(OperRecordDto recordDto){
		// The message type is the operation type's int key as a string, and the timestamp is the
		// current time from DateTimeUtil.
		MessageDto<OperRecordDto> messageDto = new MessageDto<>(idGen.getId(), String.valueOf(recordDto.getType())
				, DateTimeUtil.nowDateTime().getTime(), ORIGIN_SERVICE, recordDto);

		// All four operation types go to the same topic; the type string set above is what tells
		// them apart in the message.
		messageSender.send(TopicTypeEnum.READING_TASK_TOPIC.value(), messageDto);
	}

	
	
	/**
	 * Each call is a separate OpusBizService lookup; the title it returns feeds the
	 * ActivityConstant description text.
	 */
	private String getOpusTitleById(long sourceId)
	{

		return opusBizService.getOpusTitleById(sourceId);
	}
}
