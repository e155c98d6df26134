package com.dravidor.dianrui.croe.utils;

import android.widget.Toast;

import com.dravidor.dianrui.application.BaseApplication;

/**
 * Toast 工具, shown on the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
