// Stand-in for the OAuth2 service (com.we.base.oauth2.service): access tokens from stub_oauth_token.
package com.we.base.oauth2.service;

import com.we.base.oauth2.dto.OauthTokenDto;

import org.springframework.stereotype.Service;

import stubs.StubTables;

@Service("oauthTokenBaseService")
public class OauthTokenBaseService extends StubTables implements IOauthTokenBaseService {

    @Override
    public OauthTokenDto getByAccessToken(String token) {
        return one(OauthTokenDto.class, "SELECT app_id, creater_id FROM stub_oauth_token WHERE access_token = :token",
                "token", token);
    }
}
