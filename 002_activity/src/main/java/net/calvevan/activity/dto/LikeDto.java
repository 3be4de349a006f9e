package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 点赞表
 */
@Data
public class LikeDto implements Serializable{

    /***** 用户id *****/
    private long userId;

    /***** 回复id *****/
    private long repliesId;

    /***** 是否点赞 *****/
    private boolean like;

    /***** 应用id *****/
    private long appId;

    /***** 是否删除 *****/
    private boolean deleteMark;

    /***** 所属活动id *****/
    private long activityId;

    /***** 省份code *****/
    private String provinceCode;

    /***** 城市code *****/
    private String cityCode;

    /***** 地区code *****/
    private String areaCode;

    /***** 学校id *****/
    private Long schoolId;

    /***** 班级id *****/
    private Long classId;

    /***** 年级 *****/
    private String enrollmentYear;

}
