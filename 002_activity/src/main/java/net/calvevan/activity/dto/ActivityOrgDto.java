/*
 * Serializable organisation record with Lombok-generated accessors for city, name, code, delete
 * mark and app id.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ActivityOrgDto implements Serializable {
	private String cityCode;
    private String orgName;
    private String orgCode;
    private String deleteMark;
    private long appId;
}
