/*
 * Dagger factory for EditPayPswPresenter: every get() constructs a new presenter from the Activity
 * and DataManager providers, then applies its members injector before handing it out.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPayPswPresenter_Factory implements Factory<EditPayPswPresenter> {
  /**
   * Injector for members declared on the presenter, run on each new instance right after its
   * constructor.
   */
  private final MembersInjector<EditPayPswPresenter> editPayPswPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EditPayPswPresenter_Factory(
          MembersInjector<EditPayPswPresenter> editPayPswPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.editPayPswPresenterMembersInjector = editPayPswPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditPayPswPresenter get() {
    // Construction comes first, so the fields the constructor sets exist before any member
    // injection runs.
    return MembersInjectors.injectMembers(
        editPayPswPresenterMembersInjector,
        new EditPayPswPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper that bundles the injector and both providers into a factory without resolving
   * any of them.
   */
  public static Factory<EditPayPswPresenter> create(
          MembersInjector<EditPayPswPresenter> editPayPswPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EditPayPswPresenter_Factory(
            editPayPswPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
