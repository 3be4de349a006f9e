/*
 * Carries a user's region, school, class and enrollment year as a serializable form, with
 * accessors generated by Lombok.
 */
package net.calvevan.activity.params;

import lombok.Data;

import java.io.Serializable;

@Data
public class UserDetailForm implements Serializable{

    private String provinceCode ;

    private String cityCode;

    private String areaCode;

    private Long schoolId;

    private Long classId ;

    private String enrollmentYear;
}
