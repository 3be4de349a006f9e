// Stand-in for the message service's IMessageSender (com.we.base.message.service).
package com.we.base.message.service;

import com.we.base.message.dto.MessageDto;

public interface IMessageSender {

    /** Sends the JSON of the message to the Kafka topic. */
    void send(String topic, MessageDto<?> message);
}
