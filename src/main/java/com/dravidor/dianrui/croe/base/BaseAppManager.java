package com.dravidor.dianrui.croe.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes itself) so that the app can close
 * them all at once.
 */
public class BaseAppManager {

    private static BaseAppManager sInstance;

    private final List<Activity> mActivities = new LinkedList<>();

    public static synchronized BaseAppManager getInstance() {
        if (sInstance == null) {
            sInstance = new BaseAppManager();
        }
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public synchronized void clear() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            mActivities.get(i).finish();
        }
        mActivities.clear();
    }
}
