/*
 * Serializable record linking a platform id to a central platform id, with creator, timestamps,
 * app id and delete mark; Lombok generates accessors.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.ToString;

/**
 *
 * 跨平台活动关联表dto
 *
 */
@Data
@ToString
public class PlatformRelationDto implements Serializable {

    private long id;

    private long platformId;

    private long centralPlatformId;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;

    private boolean deleteMark;
}
