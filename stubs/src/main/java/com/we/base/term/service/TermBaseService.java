// Stand-in for the term service (com.we.base.term.service): terms from stub_term.
package com.we.base.term.service;

import com.we.base.term.dto.TermDto;

import java.util.List;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class TermBaseService extends StubTables implements ITermBaseService {

    @Override
    public List<TermDto> findBylists(List<Long> ids) {
        return listByIds(TermDto.class, "stub_term", ids);
    }
}
