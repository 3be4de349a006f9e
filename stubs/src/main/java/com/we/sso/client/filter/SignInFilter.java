// Plain stand-in for the sign-in service: the request names its user in the `userId` header; no header, no user.
package com.we.sso.client.filter;

import com.we.sso.client.dto.CurrentUserDto;
import com.we.sso.client.util.SessionLocal;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
public class SignInFilter extends OncePerRequestFilter {

    @Value("${sso.app-id:1}")
    private long appId;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String userId = request.getHeader("userId");
        SessionLocal.setUser(userId == null ? null : new CurrentUserDto(Long.parseLong(userId), appId));
        try {
            chain.doFilter(request, response);
        } finally {
            SessionLocal.setUser(null);
        }
    }
}
