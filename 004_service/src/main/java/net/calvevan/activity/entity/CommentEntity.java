package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 评论（bd_comment）
 */
@Data
@TableName("bd_comment")
public class CommentEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 来源id
     */
    private Long sourceId;

    /**
     * 来源类型
     */
    private Integer sourceType;

    /**
     * 送花数
     */
    private Integer flowerCount;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 评论人id
     */
    private Long createrId;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long schoolId;

    private Long classId;

    private String enrollmentYear;

    private Long appId;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
