package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 教师推荐（ba_recommend）
 */
@Data
@TableName("ba_recommend")
public class RecommendEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 作品作者id
     */
    private Long userId;

    /**
     * 作品id
     */
    private Long repliesId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 推荐教师id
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
