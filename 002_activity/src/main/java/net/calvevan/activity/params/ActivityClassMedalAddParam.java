/*
 * Carries the fields for adding a class medal record to an activity: region codes, school, class,
 * enrollment year, head count, average, names and pictures.
 */
package net.calvevan.activity.params;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityClassMedalAddParam implements Serializable{
	/** .活动ID    */
	
	private long activityId;
	/** .人数    */
	 
	private int number;
	/** .均分    */
	 
	private String average;
	
	/** .省份编码    */
	
	private String provinceCode;
	
	/** .地市编码    */

	private String cityCode;
	/** .区县编码    */
	private String areaCode;
	/** .班级ID    */

	private long classId;
	
	/** .入学年份    */

	private String enrollmentYear;
	/** .学校ID    */
	private long schoolId;
	/**   姓名*/
	private String name;
	/**   学校*/
	private String	schoolName;
	/**   班级*/
	private String	className;
	/**   图集*/
	private String	picture;
	
	/**
	 * Boxed, so it stays null when unset, whereas the primitive ids default to 0.
	 */
	private Integer orderNumber;
	
}
