/*
 * Carries input for creating a topic under an activity; bean validation's @NotNull makes title,
 * cover path, begin time and end time required, and Lombok @Data generates the accessors.
 */
package net.calvevan.activity.params;

import com.we.core.db.entity.BaseEntity;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class TopicAddParam extends BaseEntity {
    /**
     * Only null fails this check; an empty string still passes.
     */
    @NotNull(message = "请输入标题")
    private String title;

    private String intro;
    @NotNull(message = "请指定封面")
    private String coverPath;

    private String homePath;

    private List<Long> subjectIdList;

    private List<Long> termIdList;

    private List<Integer> gradeYearList;

    private long activityId;
    private int participantTime;
    @NotNull(message = "请指定开始时间")
    private String beginTime;
    @NotNull(message = "请指定结束时间")
    private String endTime;
    private long scopeTypeId;
    private List<String> scopeId;
    private List<EnclosureAdd> enclosureList;
}
