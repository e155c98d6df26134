// Stand-in for the MPermissions library, which no registry serves: asks Android for permissions and hands the answer to the activity's <Activity>$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class MPermissions {

    /** If every permission is held, calls the proxy's grant at once; otherwise asks Android. */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (proxy != null) {
            proxy.grant(activity, requestCode);
        }
    }

    /** Hands Android's answer to the proxy: grant when every permission was granted, else denied. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (proxy != null && granted) {
            proxy.grant(activity, requestCode);
        } else if (proxy != null) {
            proxy.denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> findProxy(Activity activity) {
        try {
            Class<?> clazz = Class.forName(activity.getClass().getName() + "$$PermissionProxy");
            return (PermissionProxy<Activity>) clazz.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
