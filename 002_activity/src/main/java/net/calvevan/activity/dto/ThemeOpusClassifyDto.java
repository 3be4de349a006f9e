/*
 * A category of works owned by a source, with its name, intro and audit fields.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 作品分类（type 1 主题模板，2 活动）
 */
@Data
public class ThemeOpusClassifyDto implements Serializable {
    private long id;

    /**
     * Id of the template or activity that type names.
     */
    private long sourceId;

    private int type;

    private String name;

    private String intro;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;
}
