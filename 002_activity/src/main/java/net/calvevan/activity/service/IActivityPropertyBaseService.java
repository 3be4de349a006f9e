package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.ActivityPropertyDto;
import net.calvevan.activity.params.ActivityPropertySearchParam;
import net.calvevan.activity.params.PagingQueryForm;

/**
 * Properties hang off an activity id. deleteByActivity also requires a property type, so each
 * call targets a single property kind.
 */
public interface IActivityPropertyBaseService {

    /**
     * 方法描述：根据活动id删除所属属性
     *
     * @param activityId 活动id
     * @param propertyType 属性：
     *                  (
     *                  1：活动类型
     *                  2：活动范围
     *                  3：活动学科
     *                  )
     */
    void deleteByActivity(long activityId, int propertyType);

    /**
     * 方法描述：根据活动id获取所属属性
     *
     * @param id 活动id
     */
    List<ActivityPropertyDto> findByActivityById(long id);

    /**
     * 方法描述：根据状态获取指定活动信息
     *
     * @param form 状态携带参数
     */
    List<ActivityPropertyDto> findByPropertyType(PagingQueryForm form);
    
    /**
     * 方法描述：通过参数获取列表
     * 
     * @param searchParam 查询参数
     */
    List<ActivityPropertyDto> listByParam(ActivityPropertySearchParam searchParam);
}
