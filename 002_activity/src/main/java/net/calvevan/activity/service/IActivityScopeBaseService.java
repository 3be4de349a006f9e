package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityScopeDto;
import net.calvevan.activity.dto.ActivityScopeStatusDto;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.params.ActivityForm;
import net.calvevan.activity.params.ActivityScopeSearchParam;
import net.calvevan.activity.params.PagingQueryForm;

/**
 * Scope rows are looked up by a primitive activity id, by an ActivityForm carrying ids, or by a
 * PagingQueryForm.
 */
public interface IActivityScopeBaseService {

    /**
     * 方法描述：根据活动id删除范围信息
     *
     * @param activityId 活动id
     */
    void deleteByactivity(long activityId);

    /**
     * 方法描述：根据活动id获取范围信息
     *
     * @param id activity-id
     */
    List<ActivityScopeDto> findByActivityId(long id);

    /**
     * 方法描述：获取指定范围活动信息
     *
     * @param activity 携带ids
     */
    List<ActivityScopeDto> findByActivity(ActivityForm activity);


    /**
     * 方法描述：获取活动信息
     *
     * @param activityId 活动id
     */
    List<ActivityScopeDto> findActivity(long activityId, PagingQueryForm activityForm);


    /**
     * 方法描述：获取所有参加过该活动的所有学生成绩信息列表
     *
     * @param activityScopeParam 携带参数
     */
    List<ActivitySimpleResultDto> findByParam(PagingQueryForm activityScopeParam, Page page);

    /**
     * 方法描述：获取所有上架的活动及指定机构下架的活动
     * 
     * @param form 携带参数
     */
    List<ActivitySimpleResultDto> findParams(PagingQueryForm form, Page page);

    /**
     * scopeTypeId is an int here, while the other methods take long ids. scopeIds is an array of
     * values and day is a plain string. Rows come back as untyped maps whose keys are fixed by
     * the query, not by a dto.
     */
    List<Map<String, Object>> statisticsDailyProcessStatus(int scopeTypeId, String[] scopeIds, String day);

    /**
     * Same shape as the method above, but it takes no day argument.
     */
    List<Map<String, Object>> statisticsDailyProcessStatusUntilNow(int scopeTypeId, String[] scopeIds);

    
    /**
     * 方法描述：获取所有全国的活动列表
     * 
     */
    List<ActivityScopeStatusDto> queryAllProvinceActivity(String provinceCode);

    /**
     * Takes the same form type as findParams but no Page, and returns only ids instead of result
     * dtos.
     */
    List<Long> findParamsAll(PagingQueryForm form);

	/**
	 * schoolId is a boxed Long, so null can be passed here, unlike the primitive ids elsewhere in
	 * this interface.
	 */
	List<ActivityScopeStatusDto> queryAllProvinceActivityAndSchoolId(Long schoolId);
    
    /**
     * 方法描述：通过参数获取列表
     * 
     * @param searchParam 查询参数
     */
    List<ActivityScopeDto> listByParam(ActivityScopeSearchParam searchParam);
}
