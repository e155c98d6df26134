/*
 * Supplies MyWalletPutForwardPresenter objects for Dagger. get() asks the Activity and DataManager
 * providers for their values, calls the presenter's constructor, and passes the result through the
 * members injector before returning it. The static create method only wraps the three
 * collaborators, so nothing is resolved until get() runs.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPutForwardPresenter_Factory implements Factory<MyWalletPutForwardPresenter> {
  /**
   * Applied after construction to fill any injected fields of the presenter.
   */
  private final MembersInjector<MyWalletPutForwardPresenter> myWalletPutForwardPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MyWalletPutForwardPresenter_Factory(
      MembersInjector<MyWalletPutForwardPresenter> myWalletPutForwardPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myWalletPutForwardPresenterMembersInjector = myWalletPutForwardPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyWalletPutForwardPresenter get() {
    // This factory keeps no instance, so each call returns a newly constructed presenter.
    return MembersInjectors.injectMembers(
        myWalletPutForwardPresenterMembersInjector,
        new MyWalletPutForwardPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<MyWalletPutForwardPresenter> create(
      MembersInjector<MyWalletPutForwardPresenter> myWalletPutForwardPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyWalletPutForwardPresenter_Factory(
        myWalletPutForwardPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
