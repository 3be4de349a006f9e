/*
 * Stored award text of an activity, with its creator, timestamps and app id.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 比赛获奖信息（每个活动一条）
 */
@Data
public class ActivityWinnerDto implements Serializable {

    private long id;

    /**
     * 活动ID
     */
    private long activityId;

    /**
     * 获奖信息内容
     */
    private String content;

    /**
     * Id of the user who wrote the award text.
     */
    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;
}
