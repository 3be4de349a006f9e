/*
 * Carries one platform record as stored, with its type, nature, region and listing status, plus
 * creator, timestamps, app and deletion flag.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 活动平台
 */
@Data
public class ActivityPlatformDto implements Serializable {

    /**
     * Row id; ActivityPlatformUpdateParam picks the record to change by this id.
     */
    private long id;

    /**
     * 平台名称
     */
    private String name;

    /**
     * 平台地址
     */
    private String url;

    /**
     * 平台logo路径
     */
    private String logoPath;

    /**
     * 平台类型（1主平台，2分平台）
     */
    private int type;

    /**
     * 平台性质
     */
    private int platformNature;

    /**
     * 平台所属区域
     */
    private String scope;

    /**
     * 状态（1上架，2下架）
     */
    private int status;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;

    private boolean deleteMark;
}
