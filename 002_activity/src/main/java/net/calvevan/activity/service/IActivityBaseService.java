package net.calvevan.activity.service;

import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivitySimpleResultDto;
import net.calvevan.activity.params.ActivitySearchParam;
import net.calvevan.activity.params.PagingQueryForm;

/**
 * Read-side service for activities. Ids are boxed Long in findId and get, so those two can be
 * handed null; the other id parameters are primitive.
 */
public interface IActivityBaseService {

    /**
     * 方法描述：根据活动id和当前用户获取活动详情
     *
     * @param activityId 活动id
     */
    ActivityDto findId(Long activityId, PagingQueryForm form);


    /**
     * activityId is a primitive long, so passing a null Long throws NullPointerException while
     * unboxing, before any implementation runs.
     */
    ActivityDto findIdAndParam( long activityId, PagingQueryForm form);

    /**
     * 方法描述：获取所有活动信息
     */
    List<ActivityDto> findAll();

    /**
     * 方法描述：分页获取所有活动信息
     *
     * @param form 携带参数
     */
    List<ActivitySimpleResultDto> findParam(PagingQueryForm form, Page page);

    /**
     * 方法描述：获取所有草稿活动信息
     *
     * @param data 携带参数
     */
    List<ActivitySimpleResultDto> findMyDraft(long userId, PagingQueryForm data, Page page);

    /**
     * 方法描述：根据创建者id获取所有活动信息
     * 
     * @param userId 创建者id
     */
    List<ActivityDto> findByCreateId( long userId);
    
    /**
     * 方法描述：根据参数获取最新的X个活动
     *
     * @param page 分页参数
     */
    List<ActivityDto> findNewActivity(Page page);

    /**
     * Takes no arguments and returns nothing, so the implementation alone picks which activities
     * change, and callers get no count back.
     */
    void batchUpdateStopStatus();
    
    List<ActivityDto> findStatus(PagingQueryForm form);

    /**
     * 方法描述：通过id获取信息
     * 
     * @param id 活动信息id
     */
    ActivityDto get(Long id);
    
    /**
     * 方法描述：通过参数获取列表
     * 
     * @param searchParam 查询参数
     */
    List<ActivityDto> listByParam(ActivitySearchParam searchParam);
    
    /**
     * 方法描述：通过参数获取一个
     * 
     * @param searchParam 查询参数
     */
    ActivityDto getOneByParam(ActivitySearchParam searchParam);

    /**
     * 方法描述：设置活动的测试类型（2 测试活动，只给示例书院看）
     *
     * @param activityId 活动id
     * @param type 测试类型
     */
    int updateTestType(long activityId, int type);
}
