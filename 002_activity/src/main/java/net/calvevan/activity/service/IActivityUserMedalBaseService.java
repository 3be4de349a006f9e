/*
 * Declares operations on ActivityUserMedalDto records, extending IBaseService with the user-medal
 * add and update params.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.params.ActivityUserMedalAddParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalUpdateParam;

public interface IActivityUserMedalBaseService
		extends
			IBaseService<ActivityUserMedalDto, ActivityUserMedalAddParam, ActivityUserMedalUpdateParam> {

	/**
	 * 方法描述：根据参数获取详细信息
	 * @param param 查询参数
	 */
	List<ActivityUserMedalDto> findAndParams(ActivityUserMedalListParam param);
	
	
	/**
	 * Takes the same parameter type as findAndParams and returns the same dto type.
	 */
	List<ActivityUserMedalDto> findAndParamsGroup(ActivityUserMedalListParam params);
	
	/**
	 * Takes no filter at all and returns bare Long values rather than dtos.
	 */
	List<Long> findAndActivityId();

}
