// Stand-in for the platform's ActivityStatusEnum (com.we.base.common.enums.activity).
package com.we.base.common.enums.activity;

public enum ActivityStatusEnum {
    NEW(1, "未发布"), AVAILABLE(2, "未开始"), LEARNING(3, "进行中"), FINISH(4, "已结束");

    private final int key;
    private final String text;

    ActivityStatusEnum(int key, String text) {
        this.key = key;
        this.text = text;
    }

    public int getIntkey() {
        return key;
    }

    @Override
    public String toString() {
        return text;
    }
}
