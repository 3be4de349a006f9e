/*
 * Serializable holder of term, subject, grade year, class and school identifiers, with accessors
 * generated by Lombok @Data.
 */
package net.calvevan.activity.params;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UserActivityDetailDto implements Serializable{

    //学期id
    private Long termId;

    private List<Long> subjectIds;

    private Long gradeYearId;

    private List<String> classId;

    //学校id
    private String school;
}
