package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @ClassName ActivityBookDto
 * @Description activity_book表相关实体类
 */
@Data
public class ActivityBookDto implements Serializable{


    /**
     * Primitive ids, flags and grade default to 0 or false when unset, so an absent value cannot
     * be told apart from zero.
     */
    public long id;
    /*活动ID*/
    private long activityId;
    /* 书本id  */
    private long bookId;
    /*删除标志*/
    private boolean deleteMark;
    /* 应用Id*/
    private long appId;

    /* 省code*/
    private String provinceCode;

    /* 市code */
    private String cityCode;

    /* 区code */
    private String areaCode;

    /*  班级id */
    private long classId;

    /* 年份 */
    private String enrollmentYear;

    /* 学校id  */
    private long schoolId;

    /* 年级 */
    private int grade;
}
