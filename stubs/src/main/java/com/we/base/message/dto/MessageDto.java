// Stand-in for the message service's MessageDto (com.we.base.message.dto): the envelope of a Kafka message.
package com.we.base.message.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageDto<T> implements Serializable {
    private long id;
    private String type;
    private long timestamp;
    private String originService;
    private T content;
}
