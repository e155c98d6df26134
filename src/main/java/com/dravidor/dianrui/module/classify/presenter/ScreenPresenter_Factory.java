/*
 * Creates ScreenPresenter instances for Dagger injection. get() reads an Activity and a
 * DataManager from their providers, constructs a new presenter, and then lets the members injector
 * fill any injected members before returning it, so callers receive a new, fully injected
 * presenter each time. create builds the factory from the same three dependencies.
 */
package com.dravidor.dianrui.module.classify.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScreenPresenter_Factory implements Factory<ScreenPresenter> {
  /**
   * This injector is applied to each new presenter after construction; the two providers supply
   * the constructor arguments.
   */
  private final MembersInjector<ScreenPresenter> screenPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ScreenPresenter_Factory(
      MembersInjector<ScreenPresenter> screenPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.screenPresenterMembersInjector = screenPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScreenPresenter get() {
    return MembersInjectors.injectMembers(
        screenPresenterMembersInjector,
        new ScreenPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ScreenPresenter> create(
      MembersInjector<ScreenPresenter> screenPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ScreenPresenter_Factory(
        screenPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
