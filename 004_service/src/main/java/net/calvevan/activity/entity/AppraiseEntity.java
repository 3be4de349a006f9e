package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 教师点评（bd_appraise）
 */
@Data
@TableName("bd_appraise")
public class AppraiseEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 被点评的作品id
     */
    private Long objectId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 点评内容
     */
    private String content;

    /**
     * 点评教师id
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
