/*
 * Dagger factory for OrderReturnPresenter. get() builds the presenter from a fresh Activity and
 * DataManager taken from their providers. It then runs the members injector on that new instance
 * before returning it. create is the static way to build this factory from the same three
 * collaborators.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderReturnPresenter_Factory implements Factory<OrderReturnPresenter>{
    private final MembersInjector<OrderReturnPresenter> orderReturnPresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;



    public OrderReturnPresenter_Factory(MembersInjector<OrderReturnPresenter> orderReturnPresenterMembersInjector, Provider<Activity> mActivityProvider, Provider<DataManager> dataManagerProvider) {
        this.orderReturnPresenterMembersInjector = orderReturnPresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderReturnPresenter get() {
        // The constructor runs first and members injection second, so injected fields are still
        // unset while the constructor runs; every call builds a new presenter.
        return MembersInjectors.injectMembers(orderReturnPresenterMembersInjector, new OrderReturnPresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<OrderReturnPresenter> create(MembersInjector<OrderReturnPresenter> orderReturnPresenterMembersInjector, Provider<Activity> mActivityProvider, Provider<DataManager> dataManagerProvider) {
            return new OrderReturnPresenter_Factory(orderReturnPresenterMembersInjector, mActivityProvider, dataManagerProvider);
    }
}
