package net.calvevan.activity.dto;

import lombok.Data;

/**
 * 作品投诉（含投诉人信息）
 */
@Data
public class OpusComplaintsBizDto extends OpusComplaintsDto {

    /**
     * 投诉人姓名
     */
    private String fullName;

    /**
     * 投诉人班级
     */
    private String className;

    /**
     * 投诉人学校
     */
    private String schoolName;
}
