/*
 * Builds SystemMessagePsenter for Dagger. Each get call takes a fresh Activity and DataManager
 * from the providers, builds a new presenter, runs the members injector on it and then returns it.
 */
package com.dravidor.dianrui.module.message.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemMessagePsenter_Factory implements Factory<SystemMessagePsenter> {
  /**
   * Applies any field or method injection to a presenter after it has been constructed.
   */
  private final MembersInjector<SystemMessagePsenter> systemMessagePsenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SystemMessagePsenter_Factory(
      MembersInjector<SystemMessagePsenter> systemMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.systemMessagePsenterMembersInjector = systemMessagePsenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SystemMessagePsenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so the
    // caller receives a presenter that is fully injected.
    return MembersInjectors.injectMembers(
        systemMessagePsenterMembersInjector,
        new SystemMessagePsenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Same as calling the constructor; the providers are stored and are not called until get runs.
   */
  public static Factory<SystemMessagePsenter> create(
      MembersInjector<SystemMessagePsenter> systemMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SystemMessagePsenter_Factory(
        systemMessagePsenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
