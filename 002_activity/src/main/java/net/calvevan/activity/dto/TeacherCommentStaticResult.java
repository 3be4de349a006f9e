/*
 * Serializable holder for a class teacher's comment total, with Lombok accessors.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 班级教师-评论统计结果
 */
@Data
public class TeacherCommentStaticResult implements Serializable {
    private int totalCount;
}
