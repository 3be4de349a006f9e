/*
 * Serializable record tying a format and a file suffix to a source, type and classify id.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ThemeOpusFormatDto implements Serializable {
	private long id;

	private long sourceId;

	private int type;

	private long classifyId;

	private int format;

	/**
	 * Unlike the primitive fields, suffix and the two dates start as null.
	 */
	private String suffix;

	private long createrId;

	private Date createTime;

	private Date updateTime;

	private long appId;

	private boolean deleteMark;
}
