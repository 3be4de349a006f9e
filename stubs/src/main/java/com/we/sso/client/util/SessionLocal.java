// Stand-in for the sign-in client's SessionLocal (com.we.sso.client.util): the user of the current request.
package com.we.sso.client.util;

import com.we.sso.client.dto.CurrentUserDto;

public class SessionLocal {

    private static final ThreadLocal<CurrentUserDto> USER = new ThreadLocal<>();

    /** null when nobody is signed in. */
    public static CurrentUserDto getUser() {
        return USER.get();
    }

    public static void setUser(CurrentUserDto user) {
        USER.set(user);
    }
}
