/*
 * Category keys of the type table as strings, read through key().
 */
package net.calvevan.activity.enums;

/**
 * 类型表的分类键
 */
public enum TypeKeyEnum {
    /** 作品类型 */
    OPUS("opus");

    private final String key;

    TypeKeyEnum(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
