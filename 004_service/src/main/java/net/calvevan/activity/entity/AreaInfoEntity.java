/*
 * Abstract base that gives each subclass table its creator, region, school, class, enrollment year
 * and soft-delete columns. MyBatis-Plus maps these as if they were declared in the subclass.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;

import lombok.Data;

/**
 * 带创建人地区信息的行（省市区、学校、班级、入学年份）；补全空地区信息的表按这些列更新
 */
@Data
public abstract class AreaInfoEntity {

    /**
     * 创建人id
     */
    private Long createrId;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long schoolId;

    private Long classId;

    private String enrollmentYear;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
