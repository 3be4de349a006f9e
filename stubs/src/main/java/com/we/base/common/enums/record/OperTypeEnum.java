// Stand-in for the platform's OperTypeEnum (com.we.base.common.enums.record).
package com.we.base.common.enums.record;

public enum OperTypeEnum {
    ADD_OPUS(100, "添加作品"), COMMENT_OPUS(101, "评论作品"), APPRAISE_OPUS(102, "评价作品"), RECOMMEND_OPUS(103, "推荐作品");

    private final int key;
    private final String text;

    OperTypeEnum(int key, String text) {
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
