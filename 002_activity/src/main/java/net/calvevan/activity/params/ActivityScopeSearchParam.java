/*
 * Holds search filters for an activity's scopes, by scope type, bound object, region codes and
 * school.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ActivityScopeSearchParam extends BaseParam {

    /**
     * 活动id
     */
    private long activityId;
    /**
     * 适用范围类型：0地区，1学校，2年级，3班级，4老师
     */
    private long scopeTypeId;
    /**
     * 适用范围绑定对象id
     */
    private String scopeId;

    /**
     * 省
     */
    private String provinceCode;

    /**
     * 市
     */
    private String cityCode;

    /**
     * 地区
     */
    private String areaCode;

    /**
     * 学校
     */
    private Long schoolId;

    /**
     * Unset, this and the other long fields read 0; only schoolId, a Long, can be null.
     */
    private long createrId;

    private long appId;
}
