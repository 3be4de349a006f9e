// Stand-in for the platform's ClassTypeEnum (com.we.base.common.enums).
package com.we.base.common.enums;

public enum ClassTypeEnum {
    ADMINISTRATIVE_ACCESS(1, "行政班");

    private final int key;
    private final String text;

    ClassTypeEnum(int key, String text) {
        this.key = key;
        this.text = text;
    }

    public int intKey() {
        return key;
    }

    @Override
    public String toString() {
        return text;
    }
}
