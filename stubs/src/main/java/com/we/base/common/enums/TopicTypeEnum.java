// Stand-in for the platform's TopicTypeEnum (com.we.base.common.enums): Kafka topic names.
package com.we.base.common.enums;

public enum TopicTypeEnum {
    ACTIVITY_MESSAGE_TOPIC("activity-message"), READING_TASK_TOPIC("reading-task");

    private final String value;

    TopicTypeEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
