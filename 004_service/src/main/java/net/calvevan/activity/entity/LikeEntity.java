package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 点赞（bd_like）
 */
@Data
@TableName("bd_like")
public class LikeEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 点赞人id
     */
    private Long userId;

    /**
     * 作品id
     */
    private Long repliesId;

    /**
     * 是否点赞
     */
    @TableField("`like`")
    private Boolean like;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 创建者id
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
