// Stand-in for the platform's ScopeTypeEnum (com.we.base.common.enums).
package com.we.base.common.enums;

public enum ScopeTypeEnum {
    PROVINCE(1, "省"), CITY(2, "市"), AREA(3, "区"), SCHOOL(4, "学校"), CLASS(5, "班级"), COUNTRY(6, "全国");

    private final int key;
    private final String text;

    ScopeTypeEnum(int key, String text) {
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
