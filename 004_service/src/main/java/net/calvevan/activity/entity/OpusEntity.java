/*
 * Maps a student's work in an activity and topic as a row of bd_opus. The row holds the title,
 * word count, a pointer to the current draft, engagement counters, report and send-back flags,
 * status and review time. The creator, region and soft-delete columns come from AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 作品（bd_opus）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("bd_opus")
public class OpusEntity extends AreaInfoEntity {

    /**
     * 由调用方设置
     */
    @TableId(type = IdType.INPUT)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 议题id
     */
    private Long topicId;

    /**
     * 是否根据规定提交作品
     */
    private Integer fsign;

    /**
     * 标题
     */
    private String title;

    /**
     * 字数
     */
    private Integer wordCount;

    /**
     * 当前草稿id
     */
    private Long historyDraftId;

    /**
     * 学生id
     */
    private Long studentId;

    /**
     * These counters are boxed Integers, so a row read back with a null column yields null rather
     * than 0, and incrementing one unchecked throws NullPointerException.
     */
    private Integer starCount;

    private Integer commentCount;

    private Integer viewCount;

    private Integer historyCount;

    private Integer markCount;

    private Integer likeCount;

    /**
     * 举报标识
     */
    private Integer reportFlag;

    /**
     * 打回标识
     */
    private Integer backViewFlag;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 审核时间
     */
    private Date checkTime;

    private Date createTime;

    private Long appId;
}
