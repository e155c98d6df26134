/*
 * Dagger factory that builds a HomePresenter: get pulls an Activity and a DataManager from the
 * providers, constructs the presenter, then runs the members injector on it.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // The presenter is constructed before member injection, so fields injected by the members
    // injector are unset inside the constructor.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point for wiring the factory; nothing is resolved from the providers until get is
   * called.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
