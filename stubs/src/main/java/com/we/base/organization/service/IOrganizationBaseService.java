// Stand-in for the organization service's IOrganizationBaseService (com.we.base.organization.service): schools.
package com.we.base.organization.service;

import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.param.OrganizationListAreaCodeParam;

import java.util.List;

public interface IOrganizationBaseService {

    /** Null when there is no such school. */
    OrganizationDto get(long id);

    /** The schools of a province, city or district code. */
    List<OrganizationDto> findLikeAreaCode(OrganizationListAreaCodeParam param);
}
