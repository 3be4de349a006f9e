// Stand-in for the class service's ClassNameOrganizationIdParam (com.we.base.classes.param).
package com.we.base.classes.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class ClassNameOrganizationIdParam implements Serializable {
    private long orgaizationId;
}
