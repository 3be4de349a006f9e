// Stand-in for the platform's DateTimeUtil (com.we.core.common.util).
package com.we.core.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    public static Date nowDateTime() {
        return new Date();
    }

    /** Returns null when the value is missing or does not match the pattern. */
    public static Date string2Date(String value, String pattern) {
        if (Util.isEmpty(value) || Util.isEmpty(pattern)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
