/*
 * Carries one topic's data as a serializable bean; Lombok @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package net.calvevan.activity.dto;

import com.we.base.subject.dto.SubjectDto;
import com.we.base.term.dto.TermDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TopicDto implements Serializable {
    /**
     * Boxed Long, so it stays null until set, while primitive fields such as activityId default to
     * 0 or false.
     */
    private Long id;
    private String title;
    private String intro;
    private String coverPath;//封面图片
    private String homePath;//主画面
    private long activityId;
    private int participantTime;
    private String beginTime ;
    private String endTime;
    private boolean deleteMark;
    private long appId;
    private List<SubjectDto> subjectIdList;
    private List<TermDto> termIdList;
    private List<Integer> gradeYearList;
    private List<EnclosureDto> EnclosureList;
    private String homeAbsolutePath;
    private String coverAbsolutePath;

    //范围
    private Long scopeTypeId;
    private List<String> scopeId;
}
