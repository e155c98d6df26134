/*
 * Supplies MyCollectionPresenter objects to Dagger. Each get() call takes an Activity and a
 * DataManager from the providers, constructs the presenter, then lets the members injector fill in
 * any injected members before returning it. Nothing is stored between calls, so each request gets
 * a separate presenter.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
  private final MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MyCollectionPresenter_Factory(
      MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myCollectionPresenterMembersInjector = myCollectionPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyCollectionPresenter get() {
    // Construction must come first, since the injector works on an existing object; the providers
    // are queried anew on each call.
    return MembersInjectors.injectMembers(
        myCollectionPresenterMembersInjector,
        new MyCollectionPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper that simply wraps the injector and both providers in a new factory.
   */
  public static Factory<MyCollectionPresenter> create(
      MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyCollectionPresenter_Factory(
        myCollectionPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
