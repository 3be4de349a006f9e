// Stand-in for the platform's RoleTypeEnum (com.we.base.common.enums).
package com.we.base.common.enums;

public enum RoleTypeEnum {
    STUDENT(1), PARENT(3);

    private final int key;

    RoleTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
