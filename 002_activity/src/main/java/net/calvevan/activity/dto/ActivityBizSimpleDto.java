package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 活动简要信息（业务层）
 */
@Data
public class ActivityBizSimpleDto implements Serializable {

    /**
     * 活动id
     */
    private long id;

    /**
     * 封面路径（按学科查询时存放学科名称）
     */
    private String coverPath;

    /**
     * 活动标题
     */
    private String title;

    /**
     * 活动状态
     */
    private int status;

    /**
     * 开始时间
     */
    private String beginTime;

    /**
     * 结束时间
     */
    private String endTime;
}
