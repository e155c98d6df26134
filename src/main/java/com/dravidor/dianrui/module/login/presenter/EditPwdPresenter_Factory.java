/*
 * Dagger factory for EditPwdPresenter. Each get() takes a fresh Activity and DataManager from the
 * two providers and builds the presenter with them. It then runs the members injector over the new
 * instance before returning it. The static create method wraps the constructor so the three
 * dependencies can be supplied as a Factory.
 */
package com.dravidor.dianrui.module.login.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPwdPresenter_Factory implements Factory<EditPwdPresenter> {
  /**
   * Applies any field or method injection the presenter declares once the constructor has run.
   */
  private final MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EditPwdPresenter_Factory(
      MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.editPwdPresenterMembersInjector = editPwdPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditPwdPresenter get() {
    // The providers are called on every get(), so this factory holds no instance and each call
    // yields a new presenter.
    return MembersInjectors.injectMembers(
        editPwdPresenterMembersInjector,
        new EditPwdPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<EditPwdPresenter> create(
      MembersInjector<EditPwdPresenter> editPwdPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EditPwdPresenter_Factory(
        editPwdPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
