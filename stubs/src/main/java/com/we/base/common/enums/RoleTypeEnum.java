// Stand-in for the platform's RoleTypeEnum (com.we.base.common.enums).
package com.we.base.common.enums;

public enum RoleTypeEnum {
    STUDENT(1, "学生"), PARENT(3, "家长");

    private final int key;
    private final String text;

    RoleTypeEnum(int key, String text) {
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
