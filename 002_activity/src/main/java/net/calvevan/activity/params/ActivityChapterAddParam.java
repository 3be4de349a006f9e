package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 活动章节添加
 */
@Data
public class ActivityChapterAddParam extends BaseParam {

    /**
     * 活动id
     */
    private long activityId;

    /**
     * 章节id
     */
    private long chapterId;

    /**
     * 年级
     */
    private int grade;
}
