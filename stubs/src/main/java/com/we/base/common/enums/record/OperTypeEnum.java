// Stand-in for the platform's OperTypeEnum (com.we.base.common.enums.record).
package com.we.base.common.enums.record;

public enum OperTypeEnum {
    ADD_OPUS(100), COMMENT_OPUS(101), APPRAISE_OPUS(102), RECOMMEND_OPUS(103);

    private final int key;

    OperTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
