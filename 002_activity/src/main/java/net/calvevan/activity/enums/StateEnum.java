/*
 * Computation states of the statistics table; getState answers the int code, from 0 for none yet
 * to 3 for failure.
 */
package net.calvevan.activity.enums;

/**
 * 活动统计表计算状态
 */
public enum StateEnum {
    /** 未计算（无记录） */
    INIT(0),
    /** 计算中 */
    LOAD(1),
    /** 计算完成 */
    SUCCESS(2),
    /** 计算失败 */
    FAIL(3);

    private final int key;

    StateEnum(int key) {
        this.key = key;
    }

    public int getState() {
        return key;
    }
}
