// Stand-in for the class service (com.we.base.classes.service): classes from stub_class.
package com.we.base.classes.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.param.ClassNameOrganizationIdParam;

import java.util.List;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class ClassBaseService extends StubTables implements IClassBaseService {

    private static final String SELECT = "SELECT id, name, grades, product_type FROM stub_class";

    @Override
    public ClassDto get(long classId) {
        return one(ClassDto.class, SELECT + " WHERE id = :id", "id", classId);
    }

    @Override
    public List<ClassDto> listByNameAndOrganizationId(ClassNameOrganizationIdParam param) {
        return list(ClassDto.class, SELECT + " WHERE school_id = :schoolId ORDER BY id", "schoolId", param.getOrgaizationId());
    }
}
