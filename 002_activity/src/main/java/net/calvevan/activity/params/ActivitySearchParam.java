package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * Primitive fields read as 0 when unset, so an unset status falls outside 1–3 and an unset flag
 * means 无. Only childMark can be null.
 */
@Data
public class ActivitySearchParam extends BaseParam {
    /**
     * 主键id
     */
    private long id;

    /**
     * 标题
     */
    private String title;

    /**
     * 开启状态1未开始，2开启中，3已结束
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
     * 活动所属类别存在区域行业网站等
     */
    private long typeId;

    /**
     * 适用范围类型：0地区，1学校，2年级，3班级，4老师
     */
    private long scopeTypeId;

    /**
     * 适用范围绑定对象id
     */
    private String scopeId;

    /**
     * 0：唯一 社区，1：地区绑定的社区，2：班级社区
     */
    private Integer childMark;

    /**
     * 月份
     */
    private int month;

    /**
     * 打卡标记 1 有 0 无
     */
    private int clockFlag;

    /**
     * 作业标记 1 有 0 无
     */
    private int testFlag;

    /**
     * 作品标记 1 有 0 无
     */
    private int opusFlag;

    private long createrId;

    /**
     * 活动类型：2 测试活动
     */
    private int testType;
}
