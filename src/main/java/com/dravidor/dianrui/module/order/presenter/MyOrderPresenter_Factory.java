/*
 * Supplies MyOrderPresenter instances for dependency injection, in the same way as the
 * confirm-order factory. A members injector and two providers are kept in final fields. get()
 * constructs a new presenter from the current activity and data manager and passes it through
 * member injection. The static create method builds the factory.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
    private final MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;

    public MyOrderPresenter_Factory(
            MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
            Provider<Activity> mActivityProvider,
            Provider<DataManager> dataManagerProvider) {
        this.myOrderPresenterMembersInjector = myOrderPresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MyOrderPresenter get() {
        // injectMembers returns the presenter it was given, so the caller receives the freshly
        // built instance after injection, never a shared one.
        return MembersInjectors.injectMembers(
                myOrderPresenterMembersInjector,
                new MyOrderPresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<MyOrderPresenter> create(
            MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
            Provider<Activity> mActivityProvider,
            Provider<DataManager> dataManagerProvider) {
        return new MyOrderPresenter_Factory(
                myOrderPresenterMembersInjector, mActivityProvider, dataManagerProvider);
    }
}
