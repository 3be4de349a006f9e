/*
 * Carries a creator id, delete flag and region placement down to school, class and enrollment
 * year.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class AreaInfoDto implements Serializable {

    private long id;
    private long createrId;
    private boolean deleteMark;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Boxed Long, so this may be null where id cannot.
     */
    private Long schoolId;
    private Long classId;
    private String enrollmentYear;
}
