// Stand-in for the message service (com.we.base.message.service): sends the fastjson text of a MessageDto to Kafka.
package com.we.base.message.service;

import com.alibaba.fastjson.JSON;
import com.we.base.message.dto.MessageDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.stereotype.Service;

@Service
public class KafkaMessageSender implements IMessageSender {

    @Autowired
    private KafkaTemplate<String, String> kafkaTemplate;

    @Override
    public void send(String topic, MessageDto<?> message) {
        kafkaTemplate.send(topic, JSON.toJSONString(message));
    }
}
