/*
 * Serializable record linking a template to a book and grade, with accessors, equals, hashCode and
 * toString generated by Lombok @Data.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class TemplateResourceDto implements Serializable {
	private long id;

	private long templateId;

	private long bookId;

	private int grade;

	private long createrId;

	private Date createTime;

	private Date updateTime;

	private long appId;

	/**
	 * This is a primitive, so it reads false until it is set.
	 */
	private boolean deleteMark;
}
