/*
 * Creates MyAuthPresenter objects for Dagger. Each get() call takes an Activity and a DataManager
 * from the providers, constructs the presenter with them, and then runs the members injector over
 * it. The factory keeps no presenter of its own, so each call gives a separate object.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAuthPresenter_Factory implements Factory<MyAuthPresenter> {
  private final MembersInjector<MyAuthPresenter> myAuthPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MyAuthPresenter_Factory(
      MembersInjector<MyAuthPresenter> myAuthPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myAuthPresenterMembersInjector = myAuthPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyAuthPresenter get() {
    // Injection runs on the already constructed presenter, so any injected members are set only
    // after the constructor has returned.
    return MembersInjectors.injectMembers(
        myAuthPresenterMembersInjector,
        new MyAuthPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Returns a new factory that holds the given injector and providers unchanged.
   */
  public static Factory<MyAuthPresenter> create(
      MembersInjector<MyAuthPresenter> myAuthPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyAuthPresenter_Factory(
        myAuthPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
