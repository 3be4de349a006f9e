package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * 推荐表
 * 
 */
@Data
@ToString
public class RecommendDto implements Serializable
{

    /**
     * id
     */
    private long id;

    /**
     * 用户id-推荐人
     */
    private long userId;

    /**
     * 话题/作品id
     */
    private long repliesId;

    /**
     * 是否删除
     */
    private boolean deleteMark;

    /**
     * 活动id
     */
    private long activityId;

    /**
     * 省代码
     */
    private String provinceCode;

    /**
     * 市代码
     */
    private String cityCode;

    /**
     * 区代码
     */
    private String areaCode;

    /**
     * 学校id
     */
    private Long schoolId;

    /**
     * 班级id
     */
    private Long classId;

    /**
     * 年级
     */
    private String enrollmentYear;

    /**
     * 系统id
     */
    private long appId;

}
