/*
 * Holds the same topic fields as the creation input but with no validation annotations, so any
 * field may be left unset; Lombok @Data generates the accessors.
 */
package net.calvevan.activity.params;

import com.we.core.db.entity.BaseEntity;

import java.util.List;

import lombok.Data;

@Data
public class TopicUpdateParam extends BaseEntity {
    private String title;

    private String intro;

    private String coverPath;

    private String homePath;

    private List<Long> subjectIdList;

    private List<Long> termIdList;

    private List<Integer> gradeYearList;

    /**
     * Primitive fields here default to 0 when unset.
     */
    private long activityId;
    private int participantTime;
    private String beginTime;
    private String endTime;
    private long scopeTypeId;
    private List<String> scopeId;
    private List<EnclosureAdd> enclosureList;
}
