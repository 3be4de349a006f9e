/*
 * Filters a class medal listing by activity id and one string of class ids.
 */
package net.calvevan.activity.params;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityClassMedalListParam implements Serializable{
	/** .活动ID    */
	
	private long activityId;

   /**   班级ids  */
	private String classIds;
}
