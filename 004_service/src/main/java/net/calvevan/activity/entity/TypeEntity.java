/*
 * Maps a row of the type table through MyBatis-Plus. The key column name is back-quoted because
 * KEY is a reserved word in MySQL, and deleteMark is a logical-delete flag.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 类型（type）
 */
@Data
@TableName("type")
public class TypeEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 分类键
     */
    @TableField("`key`")
    private String key;

    /**
     * 类型名称
     */
    private String name;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
