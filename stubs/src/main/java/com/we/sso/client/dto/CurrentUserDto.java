// Stand-in for the sign-in client's CurrentUserDto (com.we.sso.client.dto): the signed-in user.
package com.we.sso.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public class CurrentUserDto implements Serializable {
    private long id;
    private long appId;
    private String accessToken;

    public CurrentUserDto(long id, long appId) {
        this(id, appId, null);
    }
}
