/*
 * Builds ConfirmOrderPresenter instances for dependency injection. It keeps providers for the
 * activity and the data manager plus a members injector in final fields. Each get() creates a new
 * presenter from the providers' current values and then runs member injection on it. create is the
 * static entry point that wraps the three dependencies into a factory.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
    private final MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;

    public ConfirmOrderPresenter_Factory(
            MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector,
            Provider<Activity> mActivityProvider,
            Provider<DataManager> dataManagerProvider) {
        this.confirmOrderPresenterMembersInjector = confirmOrderPresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ConfirmOrderPresenter get() {
        // Both providers are asked again on every call and a fresh presenter is constructed, so
        // this factory keeps no instance between calls; injectMembers returns that same presenter
        // once injected.
        return MembersInjectors.injectMembers(
                confirmOrderPresenterMembersInjector,
                new ConfirmOrderPresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<ConfirmOrderPresenter> create(
            MembersInjector<ConfirmOrderPresenter> confirmOrderPresenterMembersInjector,
            Provider<Activity> mActivityProvider,
            Provider<DataManager> dataManagerProvider) {
        return new ConfirmOrderPresenter_Factory(
                confirmOrderPresenterMembersInjector, mActivityProvider, dataManagerProvider);
    }
}
