/*
 * Dagger factory that produces a new MyWalletFlowingWaterPresenter on each get(). It pulls an
 * Activity and a DataManager from their providers, calls the constructor, then runs the members
 * injector over the result.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletFlowingWaterPresenter_Factory implements Factory<MyWalletFlowingWaterPresenter> {
  /**
   * Holds the injector for the presenter's member injection, which is applied after the
   * constructor.
   */
  private final MembersInjector<MyWalletFlowingWaterPresenter>
      myWalletFlowingWaterPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MyWalletFlowingWaterPresenter_Factory(
          MembersInjector<MyWalletFlowingWaterPresenter> myWalletFlowingWaterPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myWalletFlowingWaterPresenterMembersInjector = myWalletFlowingWaterPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyWalletFlowingWaterPresenter get() {
    // Nothing is cached here: two get() calls yield two presenters, each with whatever instances
    // the providers return at that moment.
    return MembersInjectors.injectMembers(
        myWalletFlowingWaterPresenterMembersInjector,
        new MyWalletFlowingWaterPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static creation path that only captures the three dependencies; the providers are first read
   * inside get().
   */
  public static Factory<MyWalletFlowingWaterPresenter> create(
          MembersInjector<MyWalletFlowingWaterPresenter> myWalletFlowingWaterPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyWalletFlowingWaterPresenter_Factory(
            myWalletFlowingWaterPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
