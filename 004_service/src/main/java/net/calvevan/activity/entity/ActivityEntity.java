/*
 * Maps an activity row that several DAOs here also read with their own SQL. Hand-written queries
 * such as ActivityScopeBaseDao.countStatus and ActivitySignUpBaseDao.activityInfo filter
 * delete_mark = 0 themselves, because the logical-delete annotation only shapes the base mapper's
 * generated statements. countStatus also treats a status above 1 as published and derives in
 * progress or ended from the dates rather than from the stored status.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动（activity）
 */
@Data
@TableName("activity")
public class ActivityEntity {

    /**
     * Generated by the database; countStatus counts distinct values of this column.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动名称
     */
    private String title;

    /**
     * 活动简介
     */
    private String intro;

    /**
     * 活动封面
     */
    private String coverPath;

    /**
     * 活动首页背景
     */
    private String homePath;

    /**
     * 活动状态：1 未发布，2 未开始，3 进行中，4 已结束
     */
    private Integer status;

    /**
     * 开始时间
     */
    private Date beginTime;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 活动类型id
     */
    private Long typeId;

    private Integer childMark;

    /**
     * 平台id
     */
    private Long platformId;

    /**
     * 产品id
     */
    private Long productId;

    private Integer carddays;

    private Integer readbook;

    private String publishSite;

    private String mainCorporation;

    private String coadjutant;

    private String microCoverPath;

    private Integer month;

    private Integer clockFlag;

    private Integer testFlag;

    private Integer opusFlag;

    private String activityDetail;

    private String color;

    private Integer sortFlag;

    /**
     * 2 测试活动，只给示例书院看
     */
    private Integer testType;

    /**
     * 报名费用，0 免费
     */
    private Double chargeMoney;

    /**
     * 1 已上传报名名单
     */
    private Integer uploadType;

    /**
     * 创建者id
     */
    private Long createrId;

    private Long appId;

    /**
     * Base-mapper deletes set this flag instead of removing the row.
     */
    @TableLogic
    private Boolean deleteMark;

    private Date createTime;

    private Date updateTime;
}
