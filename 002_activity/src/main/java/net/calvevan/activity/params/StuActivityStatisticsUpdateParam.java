package net.calvevan.activity.params;

import com.we.core.db.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 学生活动参与统计
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StuActivityStatisticsUpdateParam extends BaseEntity {

    /**
     * 主键
     */
    private long id;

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

    /**
     * 参与次数
     */
    private int number;

    /**
     * 省标识码
     */
    private String provinceCode;

    /**
     * 市标识码
     */
    private String cityCode;

    /**
     * 区标识码
     */
    private String areaCode;

    /**
     * 班级
     */
    private long classId;

    /**
     * 入学年份
     */
    private String enrollmentYear;

    /**
     * 学校id
     */
    private long schoolId;
}
