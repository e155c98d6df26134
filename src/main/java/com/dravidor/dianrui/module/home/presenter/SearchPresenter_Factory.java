/*
 * Builds SearchPresenter instances for Dagger. get() takes an Activity and a DataManager from
 * their providers, constructs a new presenter and passes it through the members injector before
 * returning it. Every get() call therefore makes a new presenter.
 */
package com.dravidor.dianrui.module.home.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @描述 @see {@link SearchPresenter}
 */

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {

    /**
     * Run on each new instance through MembersInjectors.injectMembers, which returns the instance
     * it was given.
     */
    private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;

    public SearchPresenter_Factory(MembersInjector<SearchPresenter> searchPresenterMembersInjector,
                                   Provider<Activity> mActivityProvider,
                                   Provider<DataManager> dataManagerProvider) {
        this.searchPresenterMembersInjector = searchPresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SearchPresenter get() {
        return MembersInjectors.injectMembers(searchPresenterMembersInjector, new SearchPresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }

    /**
     * A static entry point that only forwards its three arguments to the constructor. The third
     * parameter is named mDataManagerProvider here but fills dataManagerProvider.
     */
    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> searchPresenterMembersInjector,
                                                  Provider<Activity> mActivityProvider,
                                                  Provider<DataManager> mDataManagerProvider) {
        return new SearchPresenter_Factory(searchPresenterMembersInjector, mActivityProvider, mDataManagerProvider);
    }
}
