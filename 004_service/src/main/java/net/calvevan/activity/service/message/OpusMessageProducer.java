/*
 * Publishes a submitted opus, wrapped in a MessageDto, on the activity message topic, which is the
 * topic ActivityMessageConsumer handles.
 */
package net.calvevan.activity.service.message;

import com.we.base.common.enums.TopicTypeEnum;
import com.we.base.message.dto.MessageDto;
import com.we.base.message.service.IMessageSender;
import com.we.core.common.util.DateTimeUtil;
import com.we.core.db.idgen.IIdGen;

import net.calvevan.activity.dto.OpusDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpusMessageProducer {
    private static final Logger log = LoggerFactory.getLogger(OpusMessageProducer.class);

    @Autowired
    private IMessageSender messageSender;

    @Autowired
    private IIdGen idGen;

    public static final String ORIGIN_SERVICE = "CALVEVAN_ACTIVITY";

    public void  sendOpusMessage(OpusDto opusDto){
        // The envelope holds a generated message id, the opus id as text, the current time in
        // milliseconds, ORIGIN_SERVICE as the sender tag and the OpusDto itself as content.
        MessageDto<OpusDto> messageDto = new MessageDto<>(idGen.getId(),String.valueOf(opusDto.id), DateTimeUtil.nowDateTime().getTime(), ORIGIN_SERVICE, opusDto);
        /**作品提交成功的消息*/
        messageSender.send(TopicTypeEnum.ACTIVITY_MESSAGE_TOPIC.value(), messageDto);
    }
}
