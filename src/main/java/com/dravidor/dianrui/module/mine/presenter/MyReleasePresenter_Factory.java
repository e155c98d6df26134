/*
 * Provides MyReleasePresenter objects to Dagger. Each get() call takes an Activity and a
 * DataManager from the providers, passes them to the constructor, and then lets the members
 * injector fill in any injected members. No presenter is cached, so each call gives a separate
 * instance.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyReleasePresenter_Factory implements Factory<MyReleasePresenter> {
  private final MembersInjector<MyReleasePresenter> myReleasePresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MyReleasePresenter_Factory(
      MembersInjector<MyReleasePresenter> myReleasePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myReleasePresenterMembersInjector = myReleasePresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyReleasePresenter get() {
    // The injector runs on the already built presenter, so construction has to happen first; both
    // providers are asked again on each call.
    return MembersInjectors.injectMembers(
        myReleasePresenterMembersInjector,
        new MyReleasePresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper that only wraps the injector and both providers in a new factory.
   */
  public static Factory<MyReleasePresenter> create(
      MembersInjector<MyReleasePresenter> myReleasePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyReleasePresenter_Factory(
        myReleasePresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
