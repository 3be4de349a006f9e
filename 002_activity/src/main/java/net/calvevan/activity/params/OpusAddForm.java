/*
 * Holds one work submitted to an activity: non-null title and HTML content, optional topic, kind,
 * attachments and word count, and the creator's region and school at creation. Report, echo-back
 * and status flags default to 1, so an unset form is reportable, echoable and pending review.
 */
package net.calvevan.activity.params;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * An absent topicId reads 0, while an absent fsign reads null.
 */
@Data
public class OpusAddForm extends ActivityParticipationForm {
    /**
     * 题目id
     */
    private long topicId;
    /**
     * 0 普通作文，1接龙，2助写
     */
    private Integer fsign  ;
    /**
     * 答案内容： html格式的答案内容
     */
    @NotNull
    private String content;
    /**
     * 作品标题
     */
    @NotNull
    private String title;

    /**
     * 附件地址
     */
    private List<EnclosureAdd> enclosureList;
    /**
     * 字数统计
     */
    private int wordCount;


    /********************** 作品所属信息(创建作品时的用户信息) ***************************/
    //作品所属地区（省）
    private String provinceCode;
    //作品所属地区（市）
    private String cityCode;
    //作品所属地区（区）
    private String areaCode;
    //学校id
    private Long schoolId;
    //学校年级id
    private Long classId;
    //入学年份
    private String enrollmentYear;

    //作品是否上报总校的标记（1.可以上报，0.不能上报）
    private int reportFlag = 1;
    /*** 作品是否可回显(1=可以回显，0=不可回显) */
    private int backViewFlag = 1;
    /** 作品状态，默认需要审核 */
    private int status = 1;
    /** 学校审核时间 */
    private Date checkTime;


}
