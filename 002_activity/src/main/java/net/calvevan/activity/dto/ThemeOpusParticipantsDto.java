/*
 * Serializable record tying grades to a source, type and classify id, with Lombok @Data generating
 * its accessors, equals and hashCode.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ThemeOpusParticipantsDto implements Serializable {
	private long id;

	private long sourceId;

	private int type;

	private long classifyId;

	/**
	 * This is held as a single int, which is zero until it is set.
	 */
	private int grades;

	private long createrId;

	private Date createTime;

	private Date updateTime;

	private long appId;

	private boolean deleteMark;
}
