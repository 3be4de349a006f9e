// Stand-in for the OAuth2 service's OauthTokenDto (com.we.base.oauth2.dto).
package com.we.base.oauth2.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class OauthTokenDto implements Serializable {
    private long appId;
    private long createrId;
}
