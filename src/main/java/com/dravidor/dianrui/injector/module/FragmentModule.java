/*
 * Dagger module that exposes one fragment and its hosting activity to a fragment-scoped graph.
 * Both the Context and the Activity bindings resolve through getActivity(), so they yield the same
 * object.
 */
package com.dravidor.dianrui.injector.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.dravidor.dianrui.injector.ContextLife;
import com.dravidor.dianrui.injector.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @ContextLife("Activity")
    @PerFragment
    @Provides
    public Context provideContext() {

        // Read at provision time, so it is null if the fragment is not yet attached to an
        // activity.
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Fragment provideFragment() {
        return mFragment;
    }
}
