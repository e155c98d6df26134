/*
 * Logs at error or warning level under one tag. String.valueOf turns a null message into the text
 * "null", so the message passed to Log is never null.
 */
package com.dravidor.dianrui.croe.utils.log;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    private static final String TAG = "dianrui";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
