/*
 * Stores a certificate's name, and whether it is a system initial certificate, as a row of
 * bd_seal. The creator, region and soft-delete columns are inherited from AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 证书（bd_seal）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("bd_seal")
public class SealEntity extends AreaInfoEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 证书名称
     */
    private String name;

    /**
     * 是否系统初始证书
     */
    private Boolean initial;
}
