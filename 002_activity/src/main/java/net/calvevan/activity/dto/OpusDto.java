/*
 * Serializable data carrier for one opus record, holding its ids, region and class codes,
 * engagement counters, and its report, visibility and review states; Lombok @Data supplies
 * accessors, equals, hashCode and toString.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OpusDto implements Serializable
{

    public long id;

    private long activityId;

    /**
     * Boxed, so it can be null, whereas primitive fields such as wordCount default to 0.
     */
    private Integer fsign;

    private long topicId;

    private long schoolId;

    private long studentId;

    private long historyDraftId;

    private int wordCount;

    private int starCount;

    private int commentCount;

    private int viewCount;

    private int historyCount;

    private int markCount;

    /**
     * Lombok names the getter isDeleteMark for this primitive boolean.
     */
    private boolean deleteMark;

    private Date createTime;

    private long createrId;

    private int likeCount;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long classId;

    private String enrollmentYear;

    private long appId;

    private String title;

    /**
     * 举报标志 - 默认为0 <br>
     * 0：正常 <br>
     * 1：被举报 <br>
     * 2：被后台屏蔽 <br>
     */
    private int reportFlag;

    /**
     * 后台可见标志
     * 0：正常 <br>
     * 1：被后台屏蔽 <br>
     */
    private int backViewFlag;

    /**
     * 后台审核状态，注意这里与reportFlag不同
     * 作品默认0-待审核
     * -1 审核不通过
     * 1  通过
     */
    private int status;

    /**
     * 审核时间
     */
    private Date checkTime;


}
