/*
 * Search criteria for activity-book records, matching the add parameters plus a record id, with
 * accessors generated by Lombok.
 */
package net.calvevan.activity.params.activityBook;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ActivityBookSearchParam extends BaseParam {

    /**
     * Public unlike the other fields, though Lombok still generates its getter and setter.
     */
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

    /**
     * Sets only the activity, so other numeric criteria stay 0.
     */
    public ActivityBookSearchParam(long activityId) { this.activityId = activityId; }

    public ActivityBookSearchParam() { }
}
