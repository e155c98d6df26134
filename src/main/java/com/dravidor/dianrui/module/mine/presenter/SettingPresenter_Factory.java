/*
 * Creates SettingPresenter objects for Dagger. Each get() takes the current Activity and
 * DataManager from their providers, constructs a presenter, and runs the members injector on it
 * before returning. create() builds a factory from the three collaborators.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Keeps the members injector and both providers; nothing is resolved at construction.
   */
  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Member injection is applied after construction, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
