/*
 * Serializable teacher recommendation totals: the recommendation count plus an appraised count.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 老师-推荐数  统计结果
 */
@Data
public class TeacherRecommendStaticResult implements Serializable {
    private int totalCount;
    private int appraisedCount;
}
