/*
 * Dagger factory that builds a ClassifyPresenter: get pulls an Activity and a DataManager from the
 * providers, constructs the presenter, then runs the members injector on it before returning it.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassifyPresenter_Factory implements Factory<ClassifyPresenter> {
  private final MembersInjector<ClassifyPresenter> classifyPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ClassifyPresenter_Factory(
      MembersInjector<ClassifyPresenter> classifyPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.classifyPresenterMembersInjector = classifyPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClassifyPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        classifyPresenterMembersInjector,
        new ClassifyPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point for wiring the factory; it only stores the three providers and resolves
   * nothing until get is called.
   */
  public static Factory<ClassifyPresenter> create(
      MembersInjector<ClassifyPresenter> classifyPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ClassifyPresenter_Factory(
        classifyPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
