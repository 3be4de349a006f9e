/*
 * Defines a work category, with its name and introduction, as a row of theme_opus_classify. The
 * category belongs either to a template (type 1) or to an activity (type 2), whose id is held in
 * sourceId.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 作品分类（theme_opus_classify）
 */
@Data
@TableName("theme_opus_classify")
public class ThemeOpusClassifyEntity {

    /**
     * Database-generated key.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 资源id
     */
    private Long sourceId;

    /**
     * 资源类型（1模板，2活动）
     */
    private Integer type;

    /**
     * 分类名称
     */
    private String name;

    /**
     * 分类简介
     */
    private String intro;

    private Long createrId;

    private Date createTime;

    private Date updateTime;

    private Long appId;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
