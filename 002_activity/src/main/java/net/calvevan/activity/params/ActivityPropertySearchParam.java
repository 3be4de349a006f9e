/*
 * Search criteria that match an activity's properties by activity id, property type and property
 * value.
 */
package net.calvevan.activity.params;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityPropertySearchParam implements Serializable {
	/**活动id*/
	private long activityId;
	/**属性值*/
	private String propertyValue;
	/**属性类型*/ 
	private long propertyType;
	
}
