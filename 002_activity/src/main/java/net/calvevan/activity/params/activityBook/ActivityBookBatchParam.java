/*
 * Row ids of activity books acted on together in one batch call.
 */
package net.calvevan.activity.params.activityBook;

import com.we.base.common.param.BaseParam;

import java.util.List;

import lombok.Data;

/**
 * 活动教材批量操作
 */
@Data
public class ActivityBookBatchParam extends BaseParam {
    private List<Long> ids;
}
