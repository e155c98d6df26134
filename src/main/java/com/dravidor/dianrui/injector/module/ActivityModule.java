/*
 * Dagger module that hands the Activity it was built with to an activity-scoped graph, both as
 * that Activity and as a Context qualified by ContextLife("Activity").
 */
package com.dravidor.dianrui.injector.module;

import android.app.Activity;
import android.content.Context;

import com.dravidor.dianrui.injector.ContextLife;
import com.dravidor.dianrui.injector.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @ContextLife("Activity")
    @PerActivity
    @Provides
    public Context provideContext() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
