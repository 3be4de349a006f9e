/*
 * Serializable sign-up record linking a user to an activity, with Lombok-generated accessors for
 * contact and personal details.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ActivitySignUpDto implements Serializable {
	private long activityId;
    private long userId;
    private String tel;
    private long appId;
    /**
     * Kept as a String here, not a boolean.
     */
    private String deleteMark;
    private String city;
    private String school;
    private String name;
    private int age;
    private String tutor;
    private String mechanism;
    private int signType;
}
