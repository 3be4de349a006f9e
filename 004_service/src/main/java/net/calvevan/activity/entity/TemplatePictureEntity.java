/*
 * Attaches an image for a given month to a theme template as a row of template_picture, where type
 * gives the image's role and 4 marks the cover.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 模板图片组件（template_picture）
 */
@Data
@TableName("template_picture")
public class TemplatePictureEntity {

    /**
     * Generated by the database on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 模板id
     */
    private Long templateId;

    /**
     * 月份
     */
    private Integer month;

    /**
     * 图片类型（4封面）
     */
    private Integer type;

    /**
     * 图片路径
     */
    private String imgPath;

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
