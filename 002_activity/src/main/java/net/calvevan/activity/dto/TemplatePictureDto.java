/*
 * Serializable record of one raw image belonging to a template, with the screen it serves, its
 * path, creator, timestamps, app and logical-delete flag.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 模板原生图片
 */
@Data
public class TemplatePictureDto implements Serializable {
    private long id;
    private long templateId;
    /** 1:登录界面,2:学生列表界面,3:学生登录界面,4:班主任登录界面,5:资源选择界面,6:评论界面 */
    private int type;
    private String imgPath;
    private long createrId;
    private Date createTime;
    private Date updateTime;
    private long appId;
    private boolean deleteMark;
}
