package net.calvevan.activity.params;

import com.we.core.db.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级勋章统计更新
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ActivityClassMedalUpdateParam extends BaseEntity {

    private long id;

    /** .活动ID    */
    private long activityId;

    /** .人数    */
    private int number;

    /** .均分    */
    private String average;

    /** .省份编码    */
    private String provinceCode;

    /** .地市编码    */
    private String cityCode;

    /** .区县编码    */
    private String areaCode;

    /** .班级ID    */
    private long classId;

    /** .入学年份    */
    private String enrollmentYear;

    /** .学校ID    */
    private long schoolId;

    /**   姓名*/
    private String name;

    /**   学校*/
    private String schoolName;

    /**   班级*/
    private String className;

    /**   图集*/
    private String picture;

    /**   排名*/
    private Integer orderNumber;
}
