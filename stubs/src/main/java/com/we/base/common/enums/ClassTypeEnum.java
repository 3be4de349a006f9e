// Stand-in for the platform's ClassTypeEnum (com.we.base.common.enums).
package com.we.base.common.enums;

public enum ClassTypeEnum {
    ADMINISTRATIVE_ACCESS(1);

    private final int key;

    ClassTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
