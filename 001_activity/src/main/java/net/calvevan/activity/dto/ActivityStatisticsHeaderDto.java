package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 活动统计表头的一列
 */
@Data
public class ActivityStatisticsHeaderDto implements Serializable {

    /**
     * 列编码（统计数据的字段名）
     */
    private String code;

    /**
     * 0 隐藏，1 显示
     */
    private int state;

    /**
     * 排序号
     */
    private Integer store;

    /**
     * 列名
     */
    private String value;
}
