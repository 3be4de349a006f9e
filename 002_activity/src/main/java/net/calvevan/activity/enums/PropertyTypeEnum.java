/*
 * Names only the subject, stage and grade property codes; intKey answers the int for each.
 */
package net.calvevan.activity.enums;

/**
 * 活动/议题属性类型（1活动类型，2活动范围，3学科，4学段，5年级）
 */
public enum PropertyTypeEnum {
    /** 学科 */
    SUBJECT(3),
    /** 学段 */
    TERM(4),
    /** 年级 */
    GRADE_YEAR(5);

    private final int key;

    PropertyTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
