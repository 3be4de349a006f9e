/*
 * Deletes and lists topic properties by topic. Deletion is also limited by property type and, when
 * given, by activity.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.calvevan.activity.dao.TopicPropertyBaseDao;
import net.calvevan.activity.dto.TopicPropertyDto;
import net.calvevan.activity.entity.TopicPropertyEntity;
import net.calvevan.activity.params.TopicPropertyDeleteForm;

import org.springframework.stereotype.Service;

/**
 * 主题属性（topic_property）
 */
@Service
public class TopicPropertyBaseService extends BaseServiceSupport<TopicPropertyBaseDao, TopicPropertyEntity, TopicPropertyDto>
        implements ITopicPropertyBaseService {

    /**
     * 方法描述：删除主题（topicId）某类型（propertyType）的属性，给了活动id时只删该活动的
     */
    @Override
    public void deleteBytopic(TopicPropertyDeleteForm topicInfo) {
        // topicId and propertyType always filter. A null activityId drops only the activity
        // filter, so that type's properties are removed across every activity of the topic.
        dao.delete(Wrappers.<TopicPropertyEntity>lambdaQuery().eq(TopicPropertyEntity::getTopicId, topicInfo.getTopicId())
                .eq(TopicPropertyEntity::getPropertyType, topicInfo.getPropertyType())
                .eq(topicInfo.getActivityId() != null, TopicPropertyEntity::getActivityId, topicInfo.getActivityId()));
    }

    @Override
    public List<TopicPropertyDto> findByTopicProperty(Long topicId) {
        // Returns every property of the topic, of any type and activity, in no set order.
        return list(Wrappers.<TopicPropertyEntity>lambdaQuery().eq(TopicPropertyEntity::getTopicId, topicId));
    }
}
