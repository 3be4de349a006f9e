/*
 * Reads and deletes a topic's scope rows, each keyed by topic, scope type and a scope id stored as
 * text.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.we.base.common.enums.ScopeTypeEnum;

import java.util.ArrayList;
import java.util.List;

import net.calvevan.activity.dao.TopicScopeBaseDao;
import net.calvevan.activity.dto.TopicScopeDto;
import net.calvevan.activity.entity.TopicScopeEntity;
import net.calvevan.activity.params.ActivityForm;

import org.springframework.stereotype.Service;

/**
 * 主题范围（topic_scope）
 */
@Service
public class TopicScopeBaseService extends BaseServiceSupport<TopicScopeBaseDao, TopicScopeEntity, TopicScopeDto>
        implements ITopicScopeBaseService {

    @Override
    public void deleteBytopic(long topicId, long schoolId) {
        // Only school scopes are removed: the type is fixed to the SCHOOL key, and the school id
        // is turned into text to match scope_id, so 15 becomes "15".
        dao.delete(Wrappers.<TopicScopeEntity>lambdaQuery().eq(TopicScopeEntity::getTopicId, topicId)
                .eq(TopicScopeEntity::getScopeTypeId, ScopeTypeEnum.SCHOOL.intKey()).eq(TopicScopeEntity::getScopeId, String.valueOf(schoolId)));
    }

    /**
     * 方法描述：获取主题（topicId）的范围，给了范围类型（scopeType）、范围id（scopeId）时只取其中的
     */
    @Override
    public List<TopicScopeDto> findTopicByScope(ActivityForm topics) {
        // An empty, non-null id list can match no row, so a new empty list is returned before any
        // IN clause is built. A null list means no scope id filter at all.
        if (topics.getScopeId() != null && topics.getScopeId().isEmpty()) {
            return new ArrayList<>();
        }
        // topicId always filters, and a null scopeType adds no type filter.
        return list(Wrappers.<TopicScopeEntity>lambdaQuery().eq(TopicScopeEntity::getTopicId, topics.getTopicId())
                .eq(topics.getScopeType() != null, TopicScopeEntity::getScopeTypeId, topics.getScopeType())
                .in(topics.getScopeId() != null, TopicScopeEntity::getScopeId, topics.getScopeId()));
    }
}
