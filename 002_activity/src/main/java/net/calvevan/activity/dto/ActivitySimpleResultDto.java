/*
 * One item of an activity list. It pairs the stored cover path with a resolved image address and
 * adds status, dates as strings, scope, counts, the owning platform and product, and the creator's
 * id and name.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表项
 */
@Data
public class ActivitySimpleResultDto implements Serializable {

    /**
     * Activity id. The boxed counts and ids (opusNumber, topicNumber, platformId, productId,
     * scopeTypeId) stay null when not filled, while primitive ones such as participantNumber
     * default to 0.
     */
    private long id;

    /**
     * 活动名称
     */
    private String title;

    /**
     * 封面路径
     */
    private String coverPath;

    /**
     * 封面地址
     */
    private String imgUrl;

    /**
     * 活动状态
     */
    private int status;

    /**
     * 开始时间
     */
    private String beginTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 报名对象类型
     */
    private Long scopeTypeId;

    /**
     * 报名对象ID
     */
    private List<String> scopeId;

    /**
     * 活动剩余时间
     */
    private long daysRemaining;

    /**
     * 作品数
     */
    private Integer opusNumber;

    /**
     * 参与人数
     */
    private int participantNumber;

    /**
     * 议题数
     */
    private Long topicNumber;

    /**
     * 活动所属平台
     */
    private Long platformId;

    /**
     * 活动所属产品
     */
    private Long productId;

    /**
     * 创建人ID
     */
    private long createrId;

    /**
     * 创建人姓名
     */
    private String name;
}
