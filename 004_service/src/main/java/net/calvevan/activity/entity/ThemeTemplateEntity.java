/*
 * Defines a monthly theme template as a row of theme_template. It holds the title, introduction,
 * organizer, details and time window, the required clock-in days and test count, feature flags for
 * works, categories, clock-in and tests, a color, and a listing status.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 主题模板（theme_template）
 */
@Data
@TableName("theme_template")
public class ThemeTemplateEntity {

    /**
     * Auto-increment key. Template pictures and books refer to it through templateId, and
     * categories, formats and grades refer to it through sourceId with type 1.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 月份
     */
    private Integer month;

    /**
     * 标题
     */
    private String title;

    /**
     * 简介
     */
    private String intro;

    /**
     * 主办单位
     */
    private String mainCorporation;

    /**
     * 活动详情
     */
    private String activityDetail;

    /**
     * 开始时间
     */
    private Date beginTime;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 打卡天数
     */
    private Integer clockDay;

    /**
     * 测评次数
     */
    private Integer testNum;

    /**
     * 作品标志
     */
    private Integer opusFlag;

    /**
     * 颜色
     */
    private String color;

    /**
     * 分类标志（1有分类）
     */
    private Integer sortFlag;

    /**
     * 打卡标志
     */
    private Integer clockFlag;

    /**
     * 测评标志
     */
    private Integer testFlag;

    /**
     * 状态（1上架）
     */
    private Integer status;

    private Long createrId;

    private Long appId;

    private Date createTime;

    private Date updateTime;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
