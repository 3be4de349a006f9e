/*
 * Looks up topics by id or by activity. byActivity builds the activity condition shared by the
 * list and the count, so both always cover the same rows.
 */
package net.calvevan.activity.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.calvevan.activity.dao.TopicBaseDao;
import net.calvevan.activity.dto.TopicDto;
import net.calvevan.activity.entity.TopicEntity;
import net.calvevan.activity.params.CommonParam;

import org.springframework.stereotype.Service;

/**
 * 主题（topic）
 */
@Service
public class TopicBaseService extends BaseServiceSupport<TopicBaseDao, TopicEntity, TopicDto> implements ITopicBaseService {

    /**
     * 方法描述：获取主题，没有时为 null
     */
    public TopicDto getTopic(Long id) {
        // A null id returns null without querying; otherwise the id is unboxed and passed to get.
        return id == null ? null : get(id.longValue());
    }

    /**
     * 方法描述：获取活动的主题
     */
    public List<TopicDto> getActivity(Long activityId) {
        // A null activityId throws NullPointerException when it is unboxed for byActivity.
        return list(byActivity(activityId));
    }

    /**
     * 方法描述：统计活动的主题数
     */
    public int countByActivity(long activityId) {
        // The Long count is narrowed to int.
        return dao.selectCount(byActivity(activityId)).intValue();
    }

    /**
     * 方法描述：获取活动（commonParam.id）的主题
     */
    public List<TopicDto> getTopicByActivity(CommonParam commonParam) {
        // The id goes through getActivity, so a null id throws there as well.
        return getActivity(commonParam.getId());
    }

    private LambdaQueryWrapper<TopicEntity> byActivity(long activityId) {
        // The column comes from the TopicEntity getter reference rather than a string name.
        return Wrappers.<TopicEntity>lambdaQuery().eq(TopicEntity::getActivityId, activityId);
    }
}
