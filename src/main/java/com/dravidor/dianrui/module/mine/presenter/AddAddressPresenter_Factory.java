/*
 * Builds AddAddressPresenter instances for Dagger. Each get call pulls a fresh Activity and
 * DataManager from their providers, constructs the presenter, then runs the members injector on it
 * before returning it.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter> {
  /**
   * Applied to each new presenter after construction to fill its injected members.
   */
  private final MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AddAddressPresenter_Factory(
      MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.addAddressPresenterMembersInjector = addAddressPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddAddressPresenter get() {
    // The constructor runs first with the provided arguments, and only then is member injection
    // applied to that same object.
    return MembersInjectors.injectMembers(
        addAddressPresenterMembersInjector,
        new AddAddressPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory on each call.
   */
  public static Factory<AddAddressPresenter> create(
      MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AddAddressPresenter_Factory(
        addAddressPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
