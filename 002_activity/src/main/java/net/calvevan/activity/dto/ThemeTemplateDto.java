/*
 * A monthly theme template: name, intro, organiser, details, run window, clock-in and test counts,
 * colour, status, owner, and int flags (not booleans) for works, sorting, daily clock-in and
 * tests. Both times are read and written in JSON as yyyy-MM-dd HH:mm:ss in GMT+8, so a begin time
 * of 2020-01-01 00:00 UTC serializes as 2020-01-01 08:00:00.
 */
package net.calvevan.activity.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 主题模板
 */
@Data
public class ThemeTemplateDto implements Serializable {
    /**
     * Template id; ThemeTemplateUpdateParam picks the row by it.
     */
    private long id;
    /**
     * 主题活动在第几个月
     */
    private int month;
    /**
     * 主题名称
     */
    private String title;
    /**
     * 主题简介
     */
    private String intro;
    /**
     * 主要团体名称
     */
    private String mainCorporation;
    /**
     * 活动详情描述
     */
    private String activityDetail;
    /**
     * 开始时间
     */
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date beginTime;
    /**
     * 结束时间
     */
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    /**
     * 打卡天数
     */
    private int clockDay;
    /**
     * 测试数量
     */
    private int testNum;
    /**
     * 是否需要做作品
     */
    private int opusFlag;
    /**
     * 主题颜色
     */
    private String color;
    /**
     * 是否对结果进行排序
     */
    private int sortFlag;
    /**
     * 是否需要每天打卡
     */
    private int clockFlag;
    /**
     * 是否需要测试
     */
    private int testFlag;
    /**
     * 状态
     */
    private int status;
    /**
     * 创建人id
     */
    private long createrId;
    /**
     * 应用id
     */
    private long appId;
}
