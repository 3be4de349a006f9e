/*
 * Carries the data for attaching an applicability scope to an activity: scope type and scope id,
 * region codes, creator and app id, plus inherited BaseParam fields. Only schoolId is a boxed
 * Long, so it alone may be null.
 */
package net.calvevan.activity.params;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class ActivityScopeAddParam extends BaseParam{
    
    /** .活动id    */
    
    private long activityId;
    
    /** .适用范围类型Id    */
    
    private long scopeTypeId;
    
    /** .适用范围Id    */
    
    private String scopeId;
    
    /** .省份编码    */
    
    private String provinceCode;
    
    /** .地市编码    */
    
    private String cityCode;
    
    /** .区县编码    */
    
    private String areaCode;
    
    /** .学校Id    */
    
    private Long schoolId;
    
    /** .创建者    */
    
    private long createrId;
    
    /** .应用id    */
    
    private long appId;
    
}
