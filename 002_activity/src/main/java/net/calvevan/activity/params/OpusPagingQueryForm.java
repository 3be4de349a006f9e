package net.calvevan.activity.params;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <pre>
 * desc   : 分页查询参加活动的作品的参数类
 * </pre>
 */
@Data
public class OpusPagingQueryForm extends PagingBaseForm {
    /**
     * 活动id
     */
    @NotNull
    @DecimalMin(value = "1", message = "活动Id")
    private long activityId;

    /**
     * 题目id
     */
    private long topicId;
    /**
     * 学生学校id
     */
    private long schoolId;
    /**
     * 学生所在年级id
     */
    private String classId;
    /**
     * 题目id集合
     */
    private String topicIds;
    /**
     * 作品的状态
     */
    private int status;
    /**
     * 作品是否可回显
     */
    private int backViewFlag;
    /**
     * 作品是否可上报
     */
    private int reportFlag;
    /***
     * 省级行政编码
     */
    private String provinceCode;
    /***
     * 市级行政编码
     */
    private String cityCode;
    /**
     * 区级行政编码
     */
    private String areaCode;
    /***
     * 作品审核状态
     */
    private int checkStatus;

    /**
     * 标题
     */
    private String title;
}
