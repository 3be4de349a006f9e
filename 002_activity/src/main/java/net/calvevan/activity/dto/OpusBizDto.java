package net.calvevan.activity.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * 描述：业务需求对应Dto
 * <p>
 * 相等比较与toString只包含本类字段，不包含父类字段
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class OpusBizDto extends OpusBizSimpleDto {

    /**
     * 班级名称
     */
    public String userClassName;

    /**
     * 班级id
     */
    private long userClassId;

    /***** 活动id *****/
    private long activityId;

    /***** 审核状态 *****/
    private Integer fsign;


    /**
     * 题目/规则id
     */
    private long topicId;

    /***** 创建时间 *****/
    private Date createTime;

    /**
     * 题目/规则标题
     */
    private String topicTitle;

    /**
     * 获奖记录ID
     */
    private Long recommedRecordId;

    /**
     * 作品点评id
     */
    public Long appraiseId;

    /**
     * 当前用户是否点赞
     */
    public Boolean currentUserLikeFlag;

    /***** 审核时间 *****/
    private Date checkTime;
}
