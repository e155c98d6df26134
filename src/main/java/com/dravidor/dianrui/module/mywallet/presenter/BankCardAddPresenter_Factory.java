/*
 * Dagger factory for BankCardAddPresenter: each get() call builds a new presenter from the
 * Activity and DataManager providers, then runs the members injector on it before returning it.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardAddPresenter_Factory implements Factory<BankCardAddPresenter> {
  /**
   * Applies the field or method injection that BankCardAddPresenter declares, after the
   * constructor has run.
   */
  private final MembersInjector<BankCardAddPresenter> bankCardAddPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public BankCardAddPresenter_Factory(
          MembersInjector<BankCardAddPresenter> bankCardAddPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.bankCardAddPresenterMembersInjector = bankCardAddPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankCardAddPresenter get() {
    // Constructor arguments are fetched from the providers on every call, so each presenter gets
    // whatever instances those providers hand out at that time.
    return MembersInjectors.injectMembers(
        bankCardAddPresenterMembersInjector,
        new BankCardAddPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the three dependencies in a new factory; nothing is
   * resolved until get() is called.
   */
  public static Factory<BankCardAddPresenter> create(
          MembersInjector<BankCardAddPresenter> bankCardAddPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BankCardAddPresenter_Factory(
            bankCardAddPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
