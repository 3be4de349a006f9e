// Stand-in for the subject service (com.we.base.subject.service): subjects from stub_subject.
package com.we.base.subject.service;

import com.we.base.subject.dto.SubjectDto;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class SubjectBaseService extends StubTables implements ISubjectBaseService {

    @Override
    public SubjectDto get(Long id) {
        List<SubjectDto> subjects = findBySubjectDto(Collections.singletonList(id));
        return subjects.isEmpty() ? null : subjects.get(0);
    }

    @Override
    public List<SubjectDto> findBySubjectDto(List<Long> ids) {
        return listByIds(SubjectDto.class, "stub_subject", ids);
    }
}
