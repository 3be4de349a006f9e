// Stand-in for the area service's AreaDto (com.we.base.area.dto); level "0" province, "1" city, "2" district.
package com.we.base.area.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class AreaDto implements Serializable {
    private String code;
    private String level;
    private String parentCode;
}
