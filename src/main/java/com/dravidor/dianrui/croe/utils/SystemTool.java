/*
 * Helpers that open the phone dialer, check the network, and read the app's own version name and
 * code. Both version getters go through getPackageInfo and return "" or 0 when the lookup fails.
 */
package com.dravidor.dianrui.croe.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dravidor.dianrui.croe.utils.netstatus.NetUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;

/**
 * 系统工具
 */
public class SystemTool {

    /**
     * 打电话: opens the dialer with the number filled in.
     */
    public static void cellPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // This flag is needed when the context is not an activity, for example the application
        // context; without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean checkNet(Context context) {
        return NetUtils.isNetworkConnected(context);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic package info, which includes versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }
}
