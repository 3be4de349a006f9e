/*
 * Update payload for an activity-book record, keyed by id and extending BaseEntity rather than
 * BaseParam.
 */
package net.calvevan.activity.params.activityBook;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;

/**
 * No constructor is declared, so fields start at 0 or null until set.
 */
@Data
public class ActivityBookUpdateParam extends BaseEntity {

    public long id;

    private long activityId;

    private long bookId;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private long classId;

    private String enrollmentYear;

    private long schoolId;

    private int grade;
}
