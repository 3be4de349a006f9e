package net.calvevan.activity.service;

import java.util.List;
import java.util.Map;

import net.calvevan.activity.dto.ActivityBizSimpleDto;
import net.calvevan.activity.dto.OpusBizSimpleDto;

/**
 * 门户业务
 */
public interface IPortalBizService {

    /**
     * 查询前N个最热活动
     * @param limit
     * @return
     */
    List<ActivityBizSimpleDto> queryHotActivities(int limit);

    /**
     * 查询所有可用活动
     * @return
     */
    List<ActivityBizSimpleDto> queryAvailableActivities();

    /**
     * 查询前N个最热作品
     * @param limit
     * @return
     */
    List<OpusBizSimpleDto> queryHotOpus(int limit);

    /**
     * 获取范围
     * @return
     */
    List<Map<String,Object>> queryScopeTypes();

    /**
     * 获取状态
     * @return
     */
    List<Map<String,Object>> queryFrontStatus();

    /**
     * 查询年级
     * @return
     */
    List<Integer> queryGradeYear();
}
