// Stand-in for the organization service's OrganizationListAreaCodeParam (com.we.base.organization.param).
package com.we.base.organization.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrganizationListAreaCodeParam implements Serializable {
    private String areaCode;
}
