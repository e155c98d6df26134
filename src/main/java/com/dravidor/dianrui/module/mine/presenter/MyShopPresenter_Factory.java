/*
 * Hands out MyShopPresenter objects for Dagger injection. get() asks the Activity and DataManager
 * providers for values, calls the @Inject constructor, then applies the members injector to the
 * result. create() is a static way to build the factory from the same three collaborators.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyShopPresenter_Factory implements Factory<MyShopPresenter> {
  private final MembersInjector<MyShopPresenter> myShopPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The providers are only stored here; each get() call queries them again.
   */
  public MyShopPresenter_Factory(
      MembersInjector<MyShopPresenter> myShopPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myShopPresenterMembersInjector = myShopPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyShopPresenter get() {
    // A new presenter is built on every call; this factory caches no instance.
    return MembersInjectors.injectMembers(
        myShopPresenterMembersInjector,
        new MyShopPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<MyShopPresenter> create(
      MembersInjector<MyShopPresenter> myShopPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyShopPresenter_Factory(
        myShopPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
