// Stand-in for the platform's DateUtil (com.we.core.common.util): "yyyy-MM-dd HH:mm:ss" texts and spans in milliseconds.
package com.we.core.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String Date2String(Date date) {
        return date == null ? null : new SimpleDateFormat(PATTERN).format(date);
    }

    public static Date string2Date(String value) {
        return DateTimeUtil.string2Date(value, PATTERN);
    }

    public static long millisBetween(Date begin, Date end) {
        return begin == null || end == null ? 0 : end.getTime() - begin.getTime();
    }

    /** Unparseable or missing texts give 0. */
    public static long millisBetween(String begin, String end) {
        return millisBetween(string2Date(begin), string2Date(end));
    }
}
