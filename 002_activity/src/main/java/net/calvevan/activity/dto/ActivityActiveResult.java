/*
 * A Serializable record for one activity-feed entry: the actor's avatar, full name, class, school
 * and role text, plus the creation time and the operation description; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ActivityActiveResult implements Serializable{

	/**
	 * 头像
	 */
	public String userAvatar;
	
	/**
	 * 名字
	 */
	public String userFullName;
	
	/**
	 * 班级
	 */
	public String userClassName;
	
	/**
	 * 学校
	 */
	public String userSchoolName;
	
	/**
	 * 角色描述
	 */
	public String roleDesc;
	
	/**
	 * 创建时间
	 */
	private Date createTime;
	
	/**
	 * 操作描述
	 */
	private String activeDesc;
}
