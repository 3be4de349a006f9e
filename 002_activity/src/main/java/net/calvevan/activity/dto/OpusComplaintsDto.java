/*
 * A complaint about a work as stored: the work, the text, who filed it and when.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 作品投诉
 */
@Data
public class OpusComplaintsDto implements Serializable {

    private long id;

    /**
     * 作品id
     */
    private long opusId;

    /**
     * 投诉内容
     */
    private String content;

    /**
     * 创建人id
     */
    private long createrId;

    /**
     * Filing time; OpusComplaintsBizDto adds the complainant's name, class and school on top.
     */
    private Date createTime;

    private long appId;
}
