/*
 * Serializable Lombok holder for an activity's counters of works, participants and visits, with
 * creator, timestamps and delete mark.
 */
package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityStatisDto implements Serializable {

    /**
     * 主键Id
     */
    private long id;

    /**
     * 活动Id(activity.id)
     */
    private long activityId;

    /**
     * 作品数量
     */
    private int opusNumber;

    /**
     * 参与人数
     */
    private int participantNumber;

    /**
     * 访问人数
     */
    private int participantTime;

    /**
     * 创建人Id
     */
    private long createId;

    /**
     * 创建时间
     */
    private java.sql.Timestamp createTime;

    /**
     * 修改时间
     */
    private java.sql.Timestamp updateTime;

    /**
     * 删除标志
     */
    private boolean deleteMark;
}
