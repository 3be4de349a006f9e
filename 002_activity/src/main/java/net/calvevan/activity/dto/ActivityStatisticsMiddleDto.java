/*
 * Serializable per-activity statistics row with Lombok-generated accessors, combining location and
 * person fields with integer counts and scores.
 */
package net.calvevan.activity.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ActivityStatisticsMiddleDto implements Serializable {
	private long activityId;
    private long appId;
    /**
     * Boolean here, unlike the String delete mark in the sign-up and organisation records.
     */
    private boolean deleteMark;
    private String province;
    private String city;
    private String area;
    private String school;
    private String grades;
    private String name;
    private String fullName;
    /**
     * These primitive int counts default to zero when never set.
     */
    private int medalNum;
    private int struggleNum;
    private int wisdomNum;
    private int readNum;
    private int recordNum;
    private int testRecord;
    private int induce;
    private int infer;
    private int extract;
    private int appreciate;
    private int innovate;
    private String type;
    private int fscore;
    private String readTitle;
    private int readScore;
}
