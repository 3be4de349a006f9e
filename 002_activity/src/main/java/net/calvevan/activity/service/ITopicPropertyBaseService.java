package net.calvevan.activity.service;

import java.util.List;

import net.calvevan.activity.dto.TopicPropertyDto;
import net.calvevan.activity.params.TopicPropertyDeleteForm;

/**
 * Deletion goes through a TopicPropertyDeleteForm. Lookup takes a boxed Long topic id, which may
 * be null.
 */
public interface ITopicPropertyBaseService  {

    /**
     * 方法描述：根据主题属性id{pager}删除所选主题
     *
     * @param topicInfo 整体参数
     * pager:属性id
     * assentId:附加信息id
     */
    void deleteBytopic(TopicPropertyDeleteForm topicInfo);

    /**
     * 方法描述：根据主题id获取附加属性详情
     * @param topicId 主题id
     */
    List<TopicPropertyDto> findByTopicProperty(Long topicId);
}
