/*
 * Dagger factory that builds a MainPresenter: get pulls an Activity and a DataManager from the
 * providers, constructs the presenter, then runs the members injector on it.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // The presenter is constructed before member injection, so fields injected by the members
    // injector are unset inside the constructor.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point for wiring the factory; nothing is resolved from the providers until get is
   * called.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
