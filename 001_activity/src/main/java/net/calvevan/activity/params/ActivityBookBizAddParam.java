/*
 * Groups one activity ID with a list of book IDs, a template ID and a grade for adding books to an
 * activity.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;

import java.util.List;

import lombok.Data;

@Data
public class ActivityBookBizAddParam extends BaseParam {

    /**
     * 活动ID
     */
    private long activityId;

    /**
     * 绘本ID集合
     */
    private List<Long> bookIds;

    /**
     * 模板ID
     */
    private long templateId;

    /**
     * 年级
     */
    private int grade;
}
