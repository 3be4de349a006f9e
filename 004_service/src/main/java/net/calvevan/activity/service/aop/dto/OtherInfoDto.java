/*
 * Serializable base holding the operated object's info as a JSON string, with Lombok accessors.
 */
package net.calvevan.activity.service.aop.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class OtherInfoDto implements Serializable {
    //操作对象信息 json
    String operInfo;
}
