/*
 * Describes an uploaded file attached to the record named by fromType and fromId, as a row of
 * bd_enclosure. The row holds the file's uuid, name, storage path, suffix, size and display order,
 * and the creator and region columns come from AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 附件（bd_enclosure）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("bd_enclosure")
public class EnclosureEntity extends AreaInfoEntity {

    /**
     * The database generates this key; fileUuid is a separate identifier kept alongside it.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 文件类型
     */
    private Integer fileType;

    /**
     * 来源类型（FromTypeEnum）
     */
    private Integer fromType;

    /**
     * 来源id
     */
    private Long fromId;

    /**
     * 文件标识
     */
    private String fileUuid;

    /**
     * 文件名
     */
    private String name;

    /**
     * 文件路径
     */
    private String path;

    /**
     * 后缀
     */
    private String suffix;

    /**
     * 大小
     */
    private Integer size;

    /**
     * 排序
     */
    private Integer orderNumber;

    /**
     * 活动id
     */
    private Long activityId;

    private Long appId;
}
