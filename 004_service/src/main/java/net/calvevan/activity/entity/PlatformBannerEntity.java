/*
 * Describes one banner of a platform as a row of platform_banner, with its image, target link and
 * sort position. Because this is a plain @Data class, equals compares every field, id included.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 平台banner（platform_banner）
 */
@Data
@TableName("platform_banner")
public class PlatformBannerEntity {

    /**
     * Database-generated key, set on the object after insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 平台id
     */
    private Long platformId;

    /**
     * 名称
     */
    private String name;

    /**
     * 图片路径
     */
    private String imgPath;

    /**
     * 链接地址
     */
    private String linkUrl;

    /**
     * 排序
     */
    private Integer orderNum;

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
