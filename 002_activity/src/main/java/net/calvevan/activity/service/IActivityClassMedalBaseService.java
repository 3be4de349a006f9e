/*
 * Declares operations on ActivityClassMedalDto records. It extends IBaseService with the matching
 * add and update params, and adds listing by ActivityClassMedalListParam, either paged or whole.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityClassMedalDto;
import net.calvevan.activity.params.ActivityClassMedalAddParam;
import net.calvevan.activity.params.ActivityClassMedalListParam;
import net.calvevan.activity.params.ActivityClassMedalUpdateParam;

public interface IActivityClassMedalBaseService
		extends
			IBaseService<ActivityClassMedalDto, ActivityClassMedalAddParam, ActivityClassMedalUpdateParam> {

	List<ActivityClassMedalDto> list(ActivityClassMedalListParam param, Page page);

	List<ActivityClassMedalDto> list(ActivityClassMedalListParam param);

	/**
	 * Takes no arguments, so nothing in its signature narrows which records it removes.
	 */
	void physicallyDelete();
}
