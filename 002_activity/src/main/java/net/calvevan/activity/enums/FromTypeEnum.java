/*
 * Names only some of the attachment source codes listed above; intKey gives each one's int code.
 */
package net.calvevan.activity.enums;

/**
 * 附件来源（0草稿，1文章，2评语，3评分细则，4上传奖牌附件，5上传作品附件，6活动，7议题）
 */
public enum FromTypeEnum {
    /** 作品（文章） */
    OPUS(1),
    /** 活动 */
    ACTIVITY(6),
    /** 议题 */
    TOPIC(7);

    private final int key;

    FromTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
