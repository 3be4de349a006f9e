package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @ClassName 活动表
 */
@Data
public class ActivityDto implements Serializable{

    /**
     * 活动id
     */
    public long id;
    /**
     * 活动名称
     */
    private String title;
    /**
     * 活动封面
     */
    private String coverPath;
    /**
     * 活动状态
     */
    private int status;
    /**
     * 活动首页背景
     */
    private String homePath;
    /**
     * 活动开始时间
     */
    private Date beginTime;
    /**
     * 活动结束时间
     */
    private Date endTime;
    /**
     * 活动分类id
     */
    private long typeId;
    /**
     * 儿童模式标志
     */
    private Integer childMark;

    /**
     * 逻辑删除
     */
    private boolean deleteMark;
    /**
     * 应用id
     */
    private long appId;
    /**
     * 平台id
     */
    private Long platformId;
    /**
     * 产品id
     */
    private Long productId;
    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 添加时间
     */
    private String createTime;

    /**
     * 添加者id
     */
    private Long createrId;
    /**
     * 作品数量
     */
    private Integer opusNumber;
    /**
     * 自动打卡标志
     */
    private int carddays;

    /**
     * 是否阅读书目
     */
    private int readbook;
    /**
     * 发布地点
     */
    private String publishSite;
    /**
     * 主办单位
     */
    private String mainCorporation;
    /**
     * 承办单位
     */
    private String coadjutant;
    /**
     * 活动微刊封面地址
     */
    private String microCoverPath;
    /**
     * 活动持续时间
     */
    private int month;
    /**
     * 是否开启打卡列表
     */
    private int clockFlag;
    /**
     * 是否开启考试功能
     */
    private int testFlag;

    /**
     * 是否开启学生作品
     */
    private int opusFlag;

    /**
     * 活动说明
     */
    private String activityDetail;

    /**
     * 活动主题色
     */
    private String color;
    /**
     * 活动简介
     */
    private String intro;
    /**
     * 单元排序标示位，若为1，去掉单元排序
     */
    private int sortFlag;
    /**
     * 报名费用，为0时免费报名
     */
    private double chargeMoney;
}
