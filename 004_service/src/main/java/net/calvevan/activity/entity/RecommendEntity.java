/*
 * Records a teacher's recommendation of a work in an activity as a row of ba_recommend, holding
 * the work's id and its author's id. The creator, region and soft-delete columns come from
 * AreaInfoEntity.
 */
package net.calvevan.activity.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 教师推荐（ba_recommend）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ba_recommend")
public class RecommendEntity extends AreaInfoEntity {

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

    private Long appId;
}
