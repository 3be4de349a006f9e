/*
 * Carries one row of the type table: its id, category key and display name.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 类型（如作品类型）
 */
@Data
public class TypeDto implements Serializable {

    private long id;

    /**
     * 分类键
     */
    private String key;

    /**
     * 类型名称
     */
    private String name;
}
