/*
 * Describes a platform as one row of activity_platform, with its name, address, logo, type,
 * nature, scope and listing status (1 listed, 2 delisted). Lombok @Data supplies accessors and
 * equality over all fields.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动平台（activity_platform）
 */
@Data
@TableName("activity_platform")
public class ActivityPlatformEntity {

    /**
     * Auto-increment key, filled in by the database and copied back onto the object after insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 地址
     */
    private String url;

    /**
     * logo路径
     */
    private String logoPath;

    /**
     * 类型（2分平台）
     */
    private Integer type;

    /**
     * 平台性质
     */
    private Integer platformNature;

    /**
     * 范围
     */
    private String scope;

    /**
     * 状态（1上架，2下架）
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
