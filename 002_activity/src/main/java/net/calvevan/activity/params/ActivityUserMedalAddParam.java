/*
 * Carries the data for adding a user's medal in an activity, tagged with region, school, class and
 * enrollment year.
 */
package net.calvevan.activity.params;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;

@Data
public class ActivityUserMedalAddParam extends BaseEntity {

    private long activityId;

    private long userId;

    private int type;

    private int number;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private long classId;

    private String enrollmentYear;

    private long schoolId;
}
