package com.dravidor.dianrui.croe.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具, shown on the application context that BaseApplication hands over at start.
 */
public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
