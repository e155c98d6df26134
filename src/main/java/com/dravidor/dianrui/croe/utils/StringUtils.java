/*
 * Null-safe text checks and lenient number parsing that trims spaces first; the value can arrive
 * as any object.
 */
package com.dravidor.dianrui.croe.utils;

/**
 * 字符串工具; the to* methods give 0 for anything that is not a number.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            // Parses the value's toString(), so an Integer 5 or the text " 12 " both work. "12.5"
            // fails Integer.parseInt and gives 0.
            return Integer.parseInt(obj.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            // Float.parseFloat also accepts forms such as "1e3" and "NaN", which come back as 1000
            // and NaN.
            return Float.parseFloat(obj.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toDouble(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            return Double.parseDouble(obj.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
