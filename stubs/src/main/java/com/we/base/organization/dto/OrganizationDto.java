// Stand-in for the organization service's OrganizationDto (com.we.base.organization.dto): a school.
package com.we.base.organization.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrganizationDto implements Serializable {
    private long id;
    private String name;
}
