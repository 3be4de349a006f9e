/*
 * Maps one organization within a city, keyed by cityCode and identified by orgCode and orgName, to
 * a row of activity_org.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 城市的机构（activity_org）
 */
@Data
@TableName("activity_org")
public class ActivityOrgEntity {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 机构编码
     */
    private String orgCode;

    private Long appId;

    /**
     * Logical delete flag, so MyBatis-Plus queries skip rows marked deleted.
     */
    @TableLogic
    private Boolean deleteMark;
}
