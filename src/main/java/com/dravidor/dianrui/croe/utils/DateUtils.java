package com.dravidor.dianrui.croe.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtils {

    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * The server sends times as Unix seconds; they are shown in the given pattern. Anything that
     * is not a number is shown as it came.
     */
    public static String convertServerDate(String serverTime, String pattern) {
        if (StringUtils.isEmpty(serverTime)) {
            return "";
        }
        try {
            long seconds = Long.parseLong(serverTime.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return serverTime;
        }
    }
}
