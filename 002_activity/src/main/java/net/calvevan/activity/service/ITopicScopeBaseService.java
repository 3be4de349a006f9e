package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.TopicScopeDto;
import net.calvevan.activity.params.ActivityForm;

/**
 * deleteBytopic needs both topicId and schoolId, so one call clears the scope for a single school.
 */
public interface ITopicScopeBaseService  {

    /**
     * 方法描述：根据主题id和学校id删除范围信息
     *
     * @param topicId 主题Id
     * @param schoolId 学校id
     */
    void deleteBytopic(long topicId, long schoolId);

    /**
     * 方法描述：根据主题id获取关联信息
     *
     * @param topics 活动ids
     */
    List<TopicScopeDto> findTopicByScope(ActivityForm topics);
}
