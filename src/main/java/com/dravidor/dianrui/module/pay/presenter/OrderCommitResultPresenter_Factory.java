/*
 * Dagger factory that builds OrderCommitResultPresenter. Each get() pulls a fresh Activity and
 * DataManager from the providers, calls the @Inject constructor, then runs the members injector on
 * the new instance before returning it.
 */
package com.dravidor.dianrui.module.pay.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCommitResultPresenter_Factory implements Factory<OrderCommitResultPresenter> {
  /**
   * Fills any injectable fields once the constructor has run.
   */
  private final MembersInjector<OrderCommitResultPresenter> orderCommitResultPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public OrderCommitResultPresenter_Factory(
      MembersInjector<OrderCommitResultPresenter> orderCommitResultPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.orderCommitResultPresenterMembersInjector = orderCommitResultPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Makes a new presenter on every call. Constructor arguments are read from the providers at call
   * time, not at factory creation.
   */
  @Override
  public OrderCommitResultPresenter get() {
    return MembersInjectors.injectMembers(
        orderCommitResultPresenterMembersInjector,
        new OrderCommitResultPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point for the component. It only wraps the three arguments in a new factory.
   */
  public static Factory<OrderCommitResultPresenter> create(
      MembersInjector<OrderCommitResultPresenter> orderCommitResultPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new OrderCommitResultPresenter_Factory(
        orderCommitResultPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
