/*
 * Holds one statistics row for a user and a day, tagged with school, class, region codes and an
 * activity id; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class UserDailyStatisticsResult implements Serializable {
    private long userId;
    private int enrollmentYear;
    private long classId;
    private long schoolId;
    private String areaCode;
    private String cityCode;
    private String provinceCode;
    private int number;
    private String day;
    private long activityId;

}
