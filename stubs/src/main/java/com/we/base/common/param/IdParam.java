// Stand-in for the platform's IdParam (com.we.base.common.param).
package com.we.base.common.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class IdParam implements Serializable {
    private long id;
}
