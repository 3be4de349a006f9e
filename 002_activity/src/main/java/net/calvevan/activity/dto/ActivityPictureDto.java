/*
 * Serializable record of one picture attached to an activity, holding its type, image path,
 * creator, timestamps, app id and delete mark.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityPictureDto implements Serializable {

    private long id;

    /**
     * 活动ID(activity.id)
     */
    private long activityId;

    /**
     * 图片类型
     */
    private int type;

    /**
     * 图片路径
     */
    private String imgPath;

    /**
     * 创建人ID
     */
    private long createrId;

    private java.util.Date createTime;

    private java.util.Date updateTime;

    private long appId;

    /**
     * 删除标记
     */
    private boolean deleteMark;
}
