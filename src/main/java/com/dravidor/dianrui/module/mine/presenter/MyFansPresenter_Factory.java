/*
 * Creates MyFansPresenter objects for Dagger. Each get() call takes an Activity and a DataManager
 * from the providers, builds the presenter with them, and then runs the members injector over it.
 * The factory holds no presenter, so each call returns a new object.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFansPresenter_Factory implements Factory<MyFansPresenter> {
  private final MembersInjector<MyFansPresenter> myFansPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MyFansPresenter_Factory(
      MembersInjector<MyFansPresenter> myFansPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myFansPresenterMembersInjector = myFansPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyFansPresenter get() {
    // Injected members are set only after the constructor returns, because the injector needs an
    // existing object.
    return MembersInjectors.injectMembers(
        myFansPresenterMembersInjector,
        new MyFansPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Returns a new factory wrapping the given injector and providers.
   */
  public static Factory<MyFansPresenter> create(
      MembersInjector<MyFansPresenter> myFansPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyFansPresenter_Factory(
        myFansPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
