// Stand-in for the platform's ExceptionUtil (com.we.core.common.util): business and parameter errors, answered as HTTP 400.
package com.we.core.common.util;

public class ExceptionUtil {

    public static RuntimeException bEx(String msg) {
        return new ServiceException(msg);
    }

    public static RuntimeException pEx(String msg) {
        return new ServiceException(msg);
    }

    public static class ServiceException extends RuntimeException {
        public ServiceException(String msg) {
            super(msg);
        }
    }
}
