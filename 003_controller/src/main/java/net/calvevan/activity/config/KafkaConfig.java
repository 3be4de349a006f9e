/*
 * Wires Kafka consumption. A listener container subscribed to the activity message topic passes
 * each record to ActivityMessageConsumer, building its consumers from the factory Spring provides.
 */
package net.calvevan.activity.config;

import com.we.base.common.enums.TopicTypeEnum;

import net.calvevan.activity.service.message.ActivityMessageConsumer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.kafka.core.ConsumerFactory;
import org.springframework.kafka.listener.ConcurrentMessageListenerContainer;
import org.springframework.kafka.listener.ContainerProperties;

@Configuration
public class KafkaConfig {

    /** Hands the "opus submitted" messages to ActivityMessageConsumer, one at a time. */
    @Bean
    @SuppressWarnings("unchecked")
    public ConcurrentMessageListenerContainer<Integer, String> activityMessageContainer(
            ConsumerFactory<?, ?> consumerFactory, ActivityMessageConsumer activityMessageConsumer) {
        // Subscribes to the single topic whose name the shared topic enum holds.
        ContainerProperties properties = new ContainerProperties(TopicTypeEnum.ACTIVITY_MESSAGE_TOPIC.value());
        properties.setMessageListener(activityMessageConsumer);
        // The cast is unchecked, so the injected factory must yield Integer keys and String values
        // to match the container's declared types.
        return new ConcurrentMessageListenerContainer<>((ConsumerFactory<Integer, String>) consumerFactory, properties);
    }
}
