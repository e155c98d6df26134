/*
 * Builds FollowMessagePsenter for Dagger. Each get call takes a fresh Activity and DataManager
 * from the providers, builds a new presenter, runs the members injector on it and then returns it.
 */
package com.dravidor.dianrui.module.message.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowMessagePsenter_Factory implements Factory<FollowMessagePsenter> {
  /**
   * Applies any field or method injection to a presenter after it has been constructed.
   */
  private final MembersInjector<FollowMessagePsenter> followMessagePsenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public FollowMessagePsenter_Factory(
      MembersInjector<FollowMessagePsenter> followMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.followMessagePsenterMembersInjector = followMessagePsenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FollowMessagePsenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so the
    // caller receives a presenter that is fully injected.
    return MembersInjectors.injectMembers(
        followMessagePsenterMembersInjector,
        new FollowMessagePsenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Same as calling the constructor; the providers are stored and are not called until get runs.
   */
  public static Factory<FollowMessagePsenter> create(
      MembersInjector<FollowMessagePsenter> followMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new FollowMessagePsenter_Factory(
        followMessagePsenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
