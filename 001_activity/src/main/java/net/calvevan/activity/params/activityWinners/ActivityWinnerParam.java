package net.calvevan.activity.params.activityWinners;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 比赛获奖信息
 */
@Data
public class ActivityWinnerParam extends BaseParam {

    /**
     * 活动ID
     */
    private long activityId;

    /**
     * 获奖信息内容
     */
    private String content;
}
