/*
 * Builds a MinePresenter on demand for the dependency graph. Each `get` call takes an Activity and
 * a DataManager from their providers, constructs a new presenter from them, and then runs the
 * members injector on it. Field injection therefore always happens after the constructor has run.
 * The static `create` method is the only way the shown code builds this factory.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {

    private final MembersInjector<MinePresenter> minePresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;

    public MinePresenter_Factory(MembersInjector<MinePresenter> minePresenterMembersInjector, Provider<Activity> mActivityProvider, Provider<DataManager> dataManagerProvider) {
        this.minePresenterMembersInjector = minePresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MinePresenter get() {
        // No instance is cached, so every call yields a fresh presenter with its own current
        // Activity and DataManager. The object returned is the one passed through `injectMembers`,
        // which has its injected fields already filled.
        return MembersInjectors.injectMembers(minePresenterMembersInjector, new MinePresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<MinePresenter> create(MembersInjector<MinePresenter> minePresenterMembersInjector, Provider<Activity> mActivityProvider, Provider<DataManager> dataManagerProvider) {
        return new MinePresenter_Factory(minePresenterMembersInjector, mActivityProvider, dataManagerProvider);
    }
}
