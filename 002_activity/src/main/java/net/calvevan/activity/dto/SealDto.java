/*
 * Serializable certificate record; Lombok generates accessors for its name, creator, delete flag
 * and city-to-class scope.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 证书
 *
 */
@Data
public class SealDto implements Serializable {
    /**
     * Primitive, so an unset id is 0, while the boxed schoolId and classId can stay null.
     */
    private long id;
    /**
     * 证书名称
     */
    private String name;
    /**
     * 是否初始活动情况的证书信息，默认false。
     */
    private boolean initial;
    /**
     * 逻辑删除标记
     */
    private boolean deleteMark;
    /**
     * 创建者ID
     */
    private long createrId;
    /**
     * 城市code
     */
    private String cityCode;
    /**
     * 区县code
     */
    private String areaCode;
    /**
     * 学校Id
     */
    private Long schoolId;
    /**
     * 班级Id
     */
    private Long classId;
    /**
     * 入学年份
     */
    private String enrollmentYear;
}
