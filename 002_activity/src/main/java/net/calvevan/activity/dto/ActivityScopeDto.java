/*
 * Serializable Lombok holder for one scope entry of an activity, giving a scope type and scope id
 * plus region codes.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityScopeDto implements Serializable {

    private long id;

    /**
     * 活动ID
     */
    private long activityId;

    private boolean deleteMark;

    private long appId;

    /**
     * 范围类型ID
     */
    private long scopeTypeId;

    /**
     * 范围ID(除末级外的其他机构/组织Id,末级为学校时scope_id为学校所属的区Id)
     */
    private String scopeId;

    private String provinceCode;

    private String cityCode;

    private String areaCode;

    /**
     * Boxed Long, unlike the primitive ids above, so it can be null when no school is set.
     */
    private Long schoolId;
}
