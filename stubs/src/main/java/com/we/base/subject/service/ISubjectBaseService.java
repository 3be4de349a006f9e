// Stand-in for the subject service's ISubjectBaseService (com.we.base.subject.service).
package com.we.base.subject.service;

import com.we.base.subject.dto.SubjectDto;

import java.util.List;

public interface ISubjectBaseService {

    /** Null when there is no such subject. */
    SubjectDto get(Long id);

    List<SubjectDto> findBySubjectDto(List<Long> ids);
}
