/*
 * Dagger factory that supplies FabuBuyInfoPresenter instances. get() reads an Activity and a
 * DataManager from their providers, calls the presenter's injected constructor, and then runs the
 * members injector on the new object before returning it. Each get() call builds a fresh
 * presenter, so any reuse of a single instance depends on whatever scoping wraps this factory.
 */
package com.dravidor.dianrui.module.fabu.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FabuBuyInfoPresenter_Factory implements Factory<FabuBuyInfoPresenter> {
  /**
   * Runs any field or method injection on the presenter after construction.
   */
  private final MembersInjector<FabuBuyInfoPresenter> fabuBuyInfoPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public FabuBuyInfoPresenter_Factory(
      MembersInjector<FabuBuyInfoPresenter> fabuBuyInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.fabuBuyInfoPresenterMembersInjector = fabuBuyInfoPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * The constructor runs first, then MembersInjectors.injectMembers applies field injection and
   * returns the same instance. The order matters because injection needs an existing object.
   */
  @Override
  public FabuBuyInfoPresenter get() {
    return MembersInjectors.injectMembers(
        fabuBuyInfoPresenterMembersInjector,
        new FabuBuyInfoPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point the component uses to wire the three providers into a factory.
   */
  public static Factory<FabuBuyInfoPresenter> create(
      MembersInjector<FabuBuyInfoPresenter> fabuBuyInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new FabuBuyInfoPresenter_Factory(
        fabuBuyInfoPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
