package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 活动教材（activity_book）
 */
@Data
@TableName("activity_book")
public class ActivityBookEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 书籍id
     */
    private Long bookId;

    /**
     * 年级
     */
    private Integer grade;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long schoolId;

    private Long classId;

    private String enrollmentYear;

    private Long createrId;

    private Long appId;

    @TableLogic
    private Boolean deleteMark;

    private Date createTime;
}
