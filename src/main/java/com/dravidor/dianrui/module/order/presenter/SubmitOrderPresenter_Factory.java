/*
 * Dagger factory for SubmitOrderPresenter. Each get() call constructs a new presenter from the
 * current Activity and DataManager providers. It then passes that instance through the members
 * injector before returning it. create wraps the three collaborators in a new factory.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubmitOrderPresenter_Factory implements Factory<SubmitOrderPresenter>{
    private final MembersInjector<SubmitOrderPresenter> submitOrderPresenterMembersInjector;
    private final Provider<Activity> mActivityProvider;
    private final Provider<DataManager> dataManagerProvider;



    public SubmitOrderPresenter_Factory(MembersInjector<SubmitOrderPresenter> submitOrderPresenterMembersInjector, Provider<Activity> mActivityProvider, Provider<DataManager> dataManagerProvider) {
        this.submitOrderPresenterMembersInjector = submitOrderPresenterMembersInjector;
        this.mActivityProvider = mActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SubmitOrderPresenter get() {
        // Members injection runs on the fully constructed presenter, so nothing it sets is visible
        // inside the constructor.
        return MembersInjectors.injectMembers(submitOrderPresenterMembersInjector, new SubmitOrderPresenter(mActivityProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<SubmitOrderPresenter> create(MembersInjector<SubmitOrderPresenter> submitOrderPresenterMembersInjector, Provider<Activity> mActivityProvider, Provider<DataManager> dataManagerProvider) {
            return new SubmitOrderPresenter_Factory(submitOrderPresenterMembersInjector, mActivityProvider, dataManagerProvider);
    }
}
