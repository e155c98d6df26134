/*
 * Builds EidtUserInfoPresenter objects for Dagger. Each get() call takes an Activity and a
 * DataManager from the two providers, passes them to the presenter's constructor, then runs the
 * members injector over the new object before returning it. No presenter is cached here, so each
 * call yields a new one.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EidtUserInfoPresenter_Factory implements Factory<EidtUserInfoPresenter> {
  private final MembersInjector<EidtUserInfoPresenter> eidtUserInfoPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public EidtUserInfoPresenter_Factory(
      MembersInjector<EidtUserInfoPresenter> eidtUserInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.eidtUserInfoPresenterMembersInjector = eidtUserInfoPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EidtUserInfoPresenter get() {
    // Member injection has to follow construction, because any injected fields or methods are
    // filled in on the object the constructor already built; both providers are asked again on
    // each call.
    return MembersInjectors.injectMembers(
        eidtUserInfoPresenterMembersInjector,
        new EidtUserInfoPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory, so callers can build
   * it without naming the constructor.
   */
  public static Factory<EidtUserInfoPresenter> create(
      MembersInjector<EidtUserInfoPresenter> eidtUserInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EidtUserInfoPresenter_Factory(
        eidtUserInfoPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
