// Stand-in for the term service's ITermBaseService (com.we.base.term.service).
package com.we.base.term.service;

import com.we.base.term.dto.TermDto;

import java.util.List;

public interface ITermBaseService {

    List<TermDto> findBylists(List<Long> ids);
}
