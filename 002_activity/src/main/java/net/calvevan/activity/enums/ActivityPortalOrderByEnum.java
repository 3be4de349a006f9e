/*
 * Sort keys for the portal activity list, each with an int code.
 */
package net.calvevan.activity.enums;

/**
 * 门户活动列表排序字段
 */
public enum ActivityPortalOrderByEnum {
    /** 按创建时间 */
    CREATE_TIME(1);

    private final int key;

    ActivityPortalOrderByEnum(int key) {
        this.key = key;
    }

    /**
     * Int code of the sort key, 1 for CREATE_TIME.
     */
    public int getIntKey() {
        return key;
    }
}
