/*
 * Serializable student-work totals: all works, how many were recommended and how many were
 * appraised.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 学生作品统计
 */
@Data
public class StudentOpusStaticResult implements Serializable {
    private int totalCount;
    private int recommendedCount;
    private int appraisedCount;
}
