// Stand-in for the user service's UserDetailDto (com.we.base.user.dto).
package com.we.base.user.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class UserDetailDto implements Serializable {
    private long userId;
    private String fullName;
    private String avatar;
}
