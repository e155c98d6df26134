/*
 * Provides ShopCartPresenter objects through Dagger's Factory interface. get() asks the Activity
 * and DataManager providers for values, constructs a presenter with them, then runs the members
 * injector before returning it. create() is a static way to wrap the same three collaborators in a
 * factory.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopCartPresenter_Factory implements Factory<ShopCartPresenter> {
  private final MembersInjector<ShopCartPresenter> shopCartPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Only stores the injector and providers; they are first called in get().
   */
  public ShopCartPresenter_Factory(
      MembersInjector<ShopCartPresenter> shopCartPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.shopCartPresenterMembersInjector = shopCartPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ShopCartPresenter get() {
    // Each call builds a separate presenter, so two calls never share cart subscriptions or view
    // state.
    return MembersInjectors.injectMembers(
        shopCartPresenterMembersInjector,
        new ShopCartPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ShopCartPresenter> create(
      MembersInjector<ShopCartPresenter> shopCartPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ShopCartPresenter_Factory(
        shopCartPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
