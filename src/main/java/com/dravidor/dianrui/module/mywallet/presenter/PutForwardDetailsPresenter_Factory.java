/*
 * Creates PutForwardDetailsPresenter instances for Dagger. It reads the Activity and DataManager
 * providers, calls the injectable constructor, and then applies the members injector. The factory
 * holds only the three collaborators given to create or to the constructor.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PutForwardDetailsPresenter_Factory implements Factory<PutForwardDetailsPresenter> {
  /**
   * Runs after the constructor, so field injection works on a fully built presenter.
   */
  private final MembersInjector<PutForwardDetailsPresenter> putForwardDetailsPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public PutForwardDetailsPresenter_Factory(
      MembersInjector<PutForwardDetailsPresenter> putForwardDetailsPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.putForwardDetailsPresenterMembersInjector = putForwardDetailsPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PutForwardDetailsPresenter get() {
    // The providers are queried on every get(), so each call yields a new presenter built from the
    // providers' current values.
    return MembersInjectors.injectMembers(
        putForwardDetailsPresenterMembersInjector,
        new PutForwardDetailsPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<PutForwardDetailsPresenter> create(
      MembersInjector<PutForwardDetailsPresenter> putForwardDetailsPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new PutForwardDetailsPresenter_Factory(
        putForwardDetailsPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
