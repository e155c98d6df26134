/*
 * Supplies MyShopEditPresenter objects to Dagger through the Factory interface. Each get() call
 * builds a new presenter from the Activity and DataManager its providers return at that moment,
 * then runs the members injector on it. The static create only wraps the three collaborators in a
 * new factory.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyShopEditPresenter_Factory implements Factory<MyShopEditPresenter> {
  private final MembersInjector<MyShopEditPresenter> myShopEditPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Holds the providers without calling them; nothing is resolved until get() runs.
   */
  public MyShopEditPresenter_Factory(
      MembersInjector<MyShopEditPresenter> myShopEditPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myShopEditPresenterMembersInjector = myShopEditPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyShopEditPresenter get() {
    // Constructor arguments are resolved first, and member injection runs on the finished
    // instance, so injected fields are set only after the constructor returns.
    return MembersInjectors.injectMembers(
        myShopEditPresenterMembersInjector,
        new MyShopEditPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<MyShopEditPresenter> create(
      MembersInjector<MyShopEditPresenter> myShopEditPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyShopEditPresenter_Factory(
        myShopEditPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
