package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 区域活动数量统计
 */
@Data
public class AreaActivityStatisticsResult implements Serializable {

    /**
     * 进行中的活动数
     */
    private int progressingNumber;

    /**
     * 已结束的活动数
     */
    private int finishNumber;
}
