/*
 * Serializable activity record with Lombok-generated accessors over ids, two timestamps, a delete
 * mark and a state.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ActivityHeaderBeatDto implements Serializable {
	private long activityId;
	private Date createTime;
	private Date updateTime;
	private long appId;
	private boolean deleteMark;
	private int state;
}
