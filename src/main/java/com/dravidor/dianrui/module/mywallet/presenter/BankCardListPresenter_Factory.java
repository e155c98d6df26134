/*
 * Dagger factory that yields a fresh BankCardListPresenter on each get(). The presenter is built
 * from the Activity and DataManager providers and then passed through its members injector.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardListPresenter_Factory implements Factory<BankCardListPresenter> {
  /**
   * Runs the presenter's member injection after construction; MembersInjectors.injectMembers hands
   * back the same instance it was given.
   */
  private final MembersInjector<BankCardListPresenter> bankCardListPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public BankCardListPresenter_Factory(
          MembersInjector<BankCardListPresenter> bankCardListPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.bankCardListPresenterMembersInjector = bankCardListPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankCardListPresenter get() {
    // The providers are queried on every get(), and this factory keeps no presenter instance of
    // its own.
    return MembersInjectors.injectMembers(
        bankCardListPresenterMembersInjector,
        new BankCardListPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * create only stores the providers and the injector; resolving them waits until get().
   */
  public static Factory<BankCardListPresenter> create(
          MembersInjector<BankCardListPresenter> bankCardListPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BankCardListPresenter_Factory(
            bankCardListPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
