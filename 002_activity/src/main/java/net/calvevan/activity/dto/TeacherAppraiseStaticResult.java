/*
 * Serializable holder for a teacher's appraisal total, with Lombok accessors.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 老师点评统计数
 */
@Data
public class TeacherAppraiseStaticResult implements Serializable {
    private int totalCount;
}
