/*
 * Declares the data operations for activity-book records, carried as ActivityBookDto: a lookup by
 * opus id, filtered lists with or without a Page, and deletion by search parameters. It extends
 * IBaseService typed with the dto, add-param and update-param classes, so those three types fix
 * the shape of the inherited operations.
 */
package net.calvevan.activity.service;

import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

import net.calvevan.activity.dto.ActivityBookDto;
import net.calvevan.activity.params.activityBook.ActivityBookAddParam;
import net.calvevan.activity.params.activityBook.ActivityBookSearchParam;
import net.calvevan.activity.params.activityBook.ActivityBookUpdateParam;

public interface IActivityBookBaseService extends IBaseService<ActivityBookDto, ActivityBookAddParam,
        ActivityBookUpdateParam> {

    /**
     * 方法描述：获取指定文章相关的活动信息列表
     *
     * @param opusId 文章id
     */
    List<ActivityBookDto> findByParams(Long opusId);
    
    /**
     * 方法描述：通过参数获取列表
     * 
     * @param searchParam 查询参数
     */
    List<ActivityBookDto> listByParam(ActivityBookSearchParam searchParam);

    /**
     * 方法描述：通过参数获取列表
     *
     * @param searchParam 查询参数
     * @param page 分页参数
     */
    List<ActivityBookDto> listByParam(ActivityBookSearchParam searchParam, Page page);

    /**
     * 方法描述：通过参数删除数据
     * 
     * @param searchParam 查询参数
     */
    int delByParam(ActivityBookSearchParam searchParam);
}
