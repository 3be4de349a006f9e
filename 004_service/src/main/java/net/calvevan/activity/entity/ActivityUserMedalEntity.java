package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 用户勋章（activity_user_medal）
 */
@Data
@TableName("activity_user_medal")
public class ActivityUserMedalEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 勋章类型
     */
    private Integer type;

    /**
     * 数量
     */
    private Integer number;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    private Long classId;

    private String enrollmentYear;

    private Long schoolId;

    private Long createrId;

    private Long appId;

    private Date createTime;

    private Date updateTime;

    /**
     * 逻辑删除标记
     */
    @TableLogic
    private Boolean deleteMark;
}
