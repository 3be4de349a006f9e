/*
 * Sets an allowed work format and file suffix for a category, as a row of theme_opus_format. The
 * category sits under a template (type 1) or an activity (type 2), identified by sourceId.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 作品格式（theme_opus_format）
 */
@Data
@TableName("theme_opus_format")
public class ThemeOpusFormatEntity {

    /**
     * Auto-increment key; classifyId holds the category's id.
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
     * 分类id
     */
    private Long classifyId;

    /**
     * 作品格式
     */
    private Integer format;

    /**
     * 后缀
     */
    private String suffix;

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
