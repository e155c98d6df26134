/*
 * Builds EditFabuBuyInfoPresenter for Dagger. get() takes the Activity and DataManager from their
 * providers, runs the constructor, and then applies the members injector to the new instance
 * before returning it. Each call to get() creates a fresh presenter.
 */
package com.dravidor.dianrui.module.fabu.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditFabuBuyInfoPresenter_Factory implements Factory<EditFabuBuyInfoPresenter> {
  private final MembersInjector<EditFabuBuyInfoPresenter>
      editFabuBuyInfoPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EditFabuBuyInfoPresenter_Factory(
      MembersInjector<EditFabuBuyInfoPresenter> editFabuBuyInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.editFabuBuyInfoPresenterMembersInjector = editFabuBuyInfoPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditFabuBuyInfoPresenter get() {
    // Member injection runs only after construction, so injected fields are not available inside
    // the constructor.
    return MembersInjectors.injectMembers(
        editFabuBuyInfoPresenterMembersInjector,
        new EditFabuBuyInfoPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the same three dependencies in a new factory.
   */
  public static Factory<EditFabuBuyInfoPresenter> create(
      MembersInjector<EditFabuBuyInfoPresenter> editFabuBuyInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EditFabuBuyInfoPresenter_Factory(
        editFabuBuyInfoPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
