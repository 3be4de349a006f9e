/*
 * One entry of a batch chapter setting, naming its row, chapter and grade.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 活动章节（批量设置时的一项）
 */
@Data
public class ActivityChapterUpdateParam extends BaseParam {

    /**
     * Row id of an existing chapter link.
     */
    private long id;

    /**
     * 活动id（以外层的活动id为准）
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
