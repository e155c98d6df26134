/*
 * Builds BuyInfoPresenter instances for Dagger. get() takes an Activity and a DataManager from
 * their providers, constructs a new presenter, runs the members injector on it and returns it.
 * Each get() call therefore yields a fresh presenter. create() is a static shortcut to the
 * constructor.
 */
package com.dravidor.dianrui.module.home.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @描述 @see {@link BuyInfoPresenter}
 */

public final class BuyInfoPresenter_Factory implements Factory<BuyInfoPresenter> {
    /**
     * Applied after construction through MembersInjectors.injectMembers, which returns the same
     * instance it was given.
     */
    private final MembersInjector<BuyInfoPresenter> buyInfoPresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;

    public BuyInfoPresenter_Factory(MembersInjector<BuyInfoPresenter> buyInfoPresenterMembersInjector,
                                    Provider<Activity> mActivityProvider,
                                    Provider<DataManager> dataManagerProvider) {
        this.buyInfoPresenterMembersInjector = buyInfoPresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * The providers are read on every call, so the presenter gets whatever Activity and
     * DataManager they supply at that moment.
     */
    public BuyInfoPresenter get() {
        return MembersInjectors.injectMembers(buyInfoPresenterMembersInjector, new BuyInfoPresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }
    public static Factory<BuyInfoPresenter> create(MembersInjector<BuyInfoPresenter> buyInfoPresenterMembersInjector,
                                                   Provider<Activity> mActivityProvider,
                                                   Provider<DataManager> dataManagerProvider) {
        return new BuyInfoPresenter_Factory(buyInfoPresenterMembersInjector, mActivityProvider, dataManagerProvider);
    }
}
