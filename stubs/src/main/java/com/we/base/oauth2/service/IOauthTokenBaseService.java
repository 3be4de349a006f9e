// Stand-in for the OAuth2 service's IOauthTokenBaseService (com.we.base.oauth2.service).
package com.we.base.oauth2.service;

import com.we.base.oauth2.dto.OauthTokenDto;

public interface IOauthTokenBaseService {

    /** Null for an unknown token. */
    OauthTokenDto getByAccessToken(String token);
}
