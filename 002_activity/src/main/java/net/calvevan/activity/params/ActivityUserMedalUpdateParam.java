/*
 * Holds the values for updating a user's earned medal record: the source activity, the user, the
 * medal type, the number of times earned, and the user's province, city, area, school, class and
 * enrollment year. Lombok generates the accessors, and equality ignores the BaseEntity superclass
 * fields.
 */
package net.calvevan.activity.params;

import com.we.core.db.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Title: ActivityUserMedalUpdateParam
 * Description: 获得的勋章更新
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ActivityUserMedalUpdateParam extends BaseEntity {
    /**
     * Unlike the other fields, this one is public, so callers can set it directly as well as
     * through the generated accessors.
     */
    public long id;

    /**
     * 来源活动
     */
    private long activityId;

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 类型
     */
    private int type;

    /**
     * 获得次数
     */
    private int number;

    /**
     * 省编码
     */
    private String provinceCode;

    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * 区域编码
     */
    private String areaCode;

    /**
     * 班级ID
     */
    private long classId;

    /**
     * 入学年份
     */
    private String enrollmentYear;

    /**
     * 学校ID
     */
    private long schoolId;
}
