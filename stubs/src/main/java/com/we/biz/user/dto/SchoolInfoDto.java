// Stand-in for the user service's SchoolInfoDto (com.we.biz.user.dto): a user's school and its area.
package com.we.biz.user.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class SchoolInfoDto implements Serializable {
    private long id;
    private String name;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String provinceName;
    private String cityName;
    private String areaName;
}
