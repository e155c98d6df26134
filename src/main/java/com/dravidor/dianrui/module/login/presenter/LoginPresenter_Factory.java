/*
 * Dagger factory for LoginPresenter. Each get() builds a new presenter from the Activity and
 * DataManager providers and then runs the members injector over it before returning it. The static
 * create method wraps the constructor so the three dependencies can be supplied as a Factory.
 */
package com.dravidor.dianrui.module.login.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Performs any field or method injection on the presenter after it is constructed.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // The providers are queried on every call, so nothing is cached and each get() returns a new
    // presenter.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
