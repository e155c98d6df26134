/*
 * Builds TransactionMessagePsenter for Dagger. Each get call takes a fresh Activity and
 * DataManager from the providers, builds a new presenter, runs the members injector on it and then
 * returns it.
 */
package com.dravidor.dianrui.module.message.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransactionMessagePsenter_Factory implements Factory<TransactionMessagePsenter> {
  /**
   * Applies any field or method injection to a presenter after it has been constructed.
   */
  private final MembersInjector<TransactionMessagePsenter>
      transactionMessagePsenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public TransactionMessagePsenter_Factory(
      MembersInjector<TransactionMessagePsenter> transactionMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.transactionMessagePsenterMembersInjector = transactionMessagePsenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TransactionMessagePsenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so the
    // caller receives a presenter that is fully injected.
    return MembersInjectors.injectMembers(
        transactionMessagePsenterMembersInjector,
        new TransactionMessagePsenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Same as calling the constructor; the providers are stored and are not called until get runs.
   */
  public static Factory<TransactionMessagePsenter> create(
      MembersInjector<TransactionMessagePsenter> transactionMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TransactionMessagePsenter_Factory(
        transactionMessagePsenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
