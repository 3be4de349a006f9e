// Stand-in for the user service's UserInfoDto (com.we.biz.user.dto): a user with school and classes.
package com.we.biz.user.dto;

import com.we.base.classes.dto.ClassDto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UserInfoDto implements Serializable {
    private String name;
    private String fullName;
    private SchoolInfoDto schoolInfo;
    private List<ClassDto> classDtoList;
}
