/*
 * Describes an attached file, its origin by fromType and fromId, its activity and app, and its
 * region placement.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class EnclosureDto implements Serializable {

	private int fileType;
	private int fromType;
	private long fromId;
	private String fileUuid;
	private int size;
	private String name;
	private String path;
	private boolean deleteMark;
	private long activityId;
	private long appId;
	private String relativePath;
	//地域信息
	private String cityCode;
	private String areaCode;
	/**
	 * Boxed, so these may be null, unlike the primitive ids.
	 */
	private Long schoolId;
	private Long classId;
	private String enrollmentYear;
	private String iconUrl;
}
