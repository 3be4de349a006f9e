/*
 * Comment source types, each mapped to an int code read through intKey.
 */
package net.calvevan.activity.enums;

/**
 * 评论来源类型
 */
public enum CommentTypeEnum {
    /** 作品 */
    OPUS(1);

    private final int key;

    CommentTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
