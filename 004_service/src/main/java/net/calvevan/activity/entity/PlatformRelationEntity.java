/*
 * Links a platform to a central platform by their ids, as a row of platform_relation.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 平台关联（platform_relation）
 */
@Data
@TableName("platform_relation")
public class PlatformRelationEntity {

    /**
     * Auto-increment key. Nothing in this class makes the pair of platformId and centralPlatformId
     * unique.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 平台id
     */
    private Long platformId;

    /**
     * 关联的中心平台id
     */
    private Long centralPlatformId;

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
