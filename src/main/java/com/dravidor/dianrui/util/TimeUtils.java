package com.dravidor.dianrui.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds to the pattern of time.
     *
     * @param millis The milliseconds.
     * @param pattern The pattern of time.
     * @return the pattern of time
     */
    public static String millis2String(final long millis, final String pattern) {
        // Builds a new formatter on each call because SimpleDateFormat is not thread-safe. It uses
        // the device locale and time zone, so 0 with "yyyy-MM-dd HH:mm:ss" in UTC gives
        // "1970-01-01 00:00:00".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
