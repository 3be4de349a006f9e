package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 报名信息更新（报名类型）
 */
@Data
public class ActivitySignUpUpdateParam extends BaseParam {

    /**
     * 活动ID
     */
    private long activityId;

    /**
     * 用户账号
     */
    private long userId;

    /**
     * 报名类型（1免费，2收费）
     */
    private int signType;
}
