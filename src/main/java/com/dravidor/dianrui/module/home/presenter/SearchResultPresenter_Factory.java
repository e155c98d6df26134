/*
 * Builds SearchResultPresenter instances for Dagger. Each get() call reads an Activity and a
 * DataManager from their providers, constructs a new presenter, runs the members injector on it
 * and returns that same instance. create() is a static shortcut that forwards its three arguments
 * to the constructor.
 */
package com.dravidor.dianrui.module.home.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @描述 @see {@link SearchResultPresenter}
 */

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {

    /**
     * Applied through MembersInjectors.injectMembers after the constructor has run, so injected
     * members are set only after the constructor's values are in place.
     */
    private final MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;

    public SearchResultPresenter_Factory(MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
                                         Provider<Activity> mActivityProvider,
                                         Provider<DataManager> dataManagerProvider) {
        this.searchResultPresenterMembersInjector = searchResultPresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * A new presenter is created on every call; this factory caches no instance.
     */
    public SearchResultPresenter get() {
        return MembersInjectors.injectMembers(searchResultPresenterMembersInjector, new SearchResultPresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<SearchResultPresenter> create(MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
                                                        Provider<Activity> mActivityProvider,
                                                        Provider<DataManager> dataManagerProvider) {
        return new SearchResultPresenter_Factory(searchResultPresenterMembersInjector, mActivityProvider, dataManagerProvider);
    }
}
