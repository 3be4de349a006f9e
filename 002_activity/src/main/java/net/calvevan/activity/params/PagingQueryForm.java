package net.calvevan.activity.params;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页查询列表的Form类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PagingQueryForm extends PagingBaseForm {

    /**
     * 范围类型Id
     */
    private Long scopeTypeId;

    /**
     * 范围Id
     */
    private String scopeId;

    /**
     * 关键字 - 活动名称
     */
    private String keyword;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 平台id
     */
    private Long platformId;

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 期数id
     */
    private String termId;

    /**
     * 学科Id
     */
    private String subjectIds;

    /**
     * 年级学年Id
     */
    private String gradeYearId;

    /**
     * 学校Ids
     */
    private String school;

    /**
     * 活动id列表
     */
    private List<Long> activitys;

    /**
     * 班级id
     */
    private String classId;

    /**
     * 创建者Id
     */
    private long createId;

    /**
     * 活动参与者id
     */
    private Long userId;

    /**
     * 省级区域id
     */
    private String provinceCode;

    /**
     * 市级区域id
     */
    private String cityCode;

    /**
     * 县级三级区域id
     */
    private String areaCode;

    /**
     * 活动id列表
     */
    private List<Long> activityIds;

    /**
     * 查询时间范围限制
     */
    private Integer lately;

    /**
     * 活动类型：1 普通学校，0 示例书院
     */
    private Integer testType;
}
