// Stand-in for the class service's IClassBaseService (com.we.base.classes.service).
package com.we.base.classes.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.param.ClassNameOrganizationIdParam;

import java.util.List;

public interface IClassBaseService {

    /** Null when there is no such class. */
    ClassDto get(long classId);

    /** The classes of a school. */
    List<ClassDto> listByNameAndOrganizationId(ClassNameOrganizationIdParam param);
}
