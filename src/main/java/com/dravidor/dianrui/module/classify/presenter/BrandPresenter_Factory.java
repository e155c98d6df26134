/*
 * Builds BrandPresenter instances for Dagger. Each get() call pulls an Activity and a DataManager
 * from their providers, constructs a new presenter, and then runs the members injector on it. The
 * static create method wraps the three dependencies in a new factory.
 */
package com.dravidor.dianrui.module.classify.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrandPresenter_Factory implements Factory<BrandPresenter> {
  private final MembersInjector<BrandPresenter> brandPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public BrandPresenter_Factory(
      MembersInjector<BrandPresenter> brandPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.brandPresenterMembersInjector = brandPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BrandPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        brandPresenterMembersInjector,
        new BrandPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<BrandPresenter> create(
      MembersInjector<BrandPresenter> brandPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BrandPresenter_Factory(
        brandPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
