package net.calvevan.activity.params;

import java.io.Serializable;

import lombok.Data;

/**
 * 学生活动参与统计查询
 */
@Data
public class StuActivityStatisticsListParam implements Serializable {

    /**
     * 用户id
     */
    private long userId;

    /**
     * 活动id
     */
    private long activityId;

    /**
     * 参与类型
     */
    private int type;
}
