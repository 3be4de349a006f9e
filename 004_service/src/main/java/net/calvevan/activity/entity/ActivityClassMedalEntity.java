/*
 * Maps a per-class medal summary for an activity: the medal total, a per-person average kept as
 * text, location and display names, a picture and a rank. Base-mapper deletes only flag rows,
 * whereas ActivityClassMedalBaseDao.physicallyDelete removes all of them.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 班级勋章汇总（activity_class_medal）
 */
@Data
@TableName("activity_class_medal")
public class ActivityClassMedalEntity {

    /**
     * Generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 勋章数
     */
    private Integer number;

    /**
     * 人均勋章数
     */
    private String average;

    /**
     * The location codes are strings, while the school and class ids below are numbers.
     */
    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long classId;

    private String enrollmentYear;

    private Long schoolId;

    /**
     * 名称
     */
    private String name;

    /**
     * 学校名称
     */
    private String schoolName;

    /**
     * 班级名称
     */
    private String className;

    /**
     * 图集
     */
    private String picture;

    /**
     * 排名
     */
    private Integer orderNumber;

    private Date createTime;

    private Date updateTime;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
