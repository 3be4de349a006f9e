/*
 * Declares operations on StuActivityStatisticsDto records, extending IBaseService with the
 * statistics add and update params. It adds one list lookup that takes
 * StuActivityStatisticsListParam and no Page.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.calvevan.activity.dto.StuActivityStatisticsDto;
import net.calvevan.activity.params.StuActivityStatisticsAddParam;
import net.calvevan.activity.params.StuActivityStatisticsListParam;
import net.calvevan.activity.params.StuActivityStatisticsUpdateParam;

public interface IStuActivityStatisticsBaseService
		extends
			IBaseService<StuActivityStatisticsDto, StuActivityStatisticsAddParam, StuActivityStatisticsUpdateParam> {

	List<StuActivityStatisticsDto> list(StuActivityStatisticsListParam param);
}
