// Stand-in for the platform's web error handling: ExceptionUtil's errors are answered as HTTP 400 with their message.
package com.we.core.common.util;

import java.util.Collections;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class ExceptionAdvice {

    @ExceptionHandler(ExceptionUtil.ServiceException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Map<String, String> handle(ExceptionUtil.ServiceException e) {
        return Collections.singletonMap("message", e.getMessage());
    }
}
