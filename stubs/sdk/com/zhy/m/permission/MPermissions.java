// Stand-in for the MPermissions library, which no registry serves: asks Android for permissions and hands the answer to the activity's <Activity>$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

public class MPermissions {

    /** Requests asked of Android and not yet answered, as "<activity class>#<request code>". */
    private static final Set<String> sAsked = new HashSet<String>();

    /**
     * If every permission is held, calls the proxy's grant at once. Otherwise the first call asks
     * Android; the call made again from onRequestPermissionsResult then finds the answer: held
     * gives grant, still missing gives denied.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        String key = activity.getClass().getName() + "#" + requestCode;
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (allGranted) {
            sAsked.remove(key);
            if (proxy != null) {
                proxy.grant(activity, requestCode);
            }
        } else if (sAsked.remove(key)) {
            if (proxy != null) {
                proxy.denied(activity, requestCode);
            }
        } else {
            sAsked.add(key);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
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
