/*
 * Holds the fields that link a book to an activity, optionally narrowed by region, school, class,
 * enrollment year and grade, with accessors generated by Lombok.
 */
package net.calvevan.activity.params.activityBook;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ActivityBookAddParam extends BaseParam{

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
     * Sets only activity, book and grade, so the numeric scope fields stay 0 and the string ones
     * null.
     */
    public ActivityBookAddParam(long activityId, long bookId,int grade) {
        this.activityId = activityId;
        this.bookId = bookId;
        this.grade = grade;
    }

    public ActivityBookAddParam() { }
}
