// Stand-in for the platform's BaseParam (com.we.base.common.param): the current user and app, from the signed-in user when unset.
package com.we.base.common.param;

import com.we.sso.client.dto.CurrentUserDto;
import com.we.sso.client.util.SessionLocal;

import java.io.Serializable;

public class BaseParam implements Serializable {
    private Long currentUserId;
    private Long currentAppId;

    public long getCurrentUserId() {
        CurrentUserDto user = SessionLocal.getUser();
        return currentUserId != null ? currentUserId : user == null ? 0 : user.getId();
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public long getCurrentAppId() {
        CurrentUserDto user = SessionLocal.getUser();
        return currentAppId != null ? currentAppId : user == null ? 0 : user.getAppId();
    }

    public void setCurrentAppId(long currentAppId) {
        this.currentAppId = currentAppId;
    }
}
