// Stand-in for the organization service (com.we.base.organization.service): schools from stub_school.
package com.we.base.organization.service;

import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.param.OrganizationListAreaCodeParam;

import java.util.List;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service
public class OrganizationBaseService extends StubTables implements IOrganizationBaseService {

    @Override
    public OrganizationDto get(long id) {
        return one(OrganizationDto.class, "SELECT id, name FROM stub_school WHERE id = :id", "id", id);
    }

    @Override
    public List<OrganizationDto> findLikeAreaCode(OrganizationListAreaCodeParam param) {
        return list(OrganizationDto.class, "SELECT id, name FROM stub_school"
                + " WHERE :code IN (province_code, city_code, area_code) ORDER BY id", "code", param.getAreaCode());
    }
}
