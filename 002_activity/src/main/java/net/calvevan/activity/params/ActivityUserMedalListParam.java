/*
 * Filters user medal listings by activity, creator, class and type, and chooses grouping.
 */
package net.calvevan.activity.params;

import java.io.Serializable;
import lombok.Data;

@Data
public class ActivityUserMedalListParam implements Serializable {
    private long activityId;

    private long createrId;

    /**
     * These longs default to 0; type and groupByType may be null.
     */
    private long classId;

    /**
     * 1：班级奖励，2：系统奖励（根据公益组织定义勋章 type 类型区分 ：1：封神勋章，2：新鲜人勋章,3:全明星勋章,4:全勤勋章,5:进步奖勋章）
     */
    private Integer type;

    /**
     * 分组方式：1 type ，2 创建者（班级）
     */
    private Integer groupByType;


}
