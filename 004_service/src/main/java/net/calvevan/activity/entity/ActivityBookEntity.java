/*
 * Maps an activity_book row that ties an activity to a book for a grade. Its location fields are
 * inherited from AreaInfoEntity and count in equals and hashCode.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 活动教材（activity_book）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("activity_book")
public class ActivityBookEntity extends AreaInfoEntity {

    /**
     * Generated by the database; null until an insert fills it in.
     */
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

    private Long appId;

    private Date createTime;
}
