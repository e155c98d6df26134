/*
 * Dagger factory for FeedbackPresenter. get() reads an Activity and a DataManager from the
 * providers, builds the presenter through its @Inject constructor and runs the members injector on
 * it, so each call yields a new instance.
 */
package com.dravidor.dianrui.module.setting.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every call builds a separate presenter; nothing is cached here.
   */
  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static creation hook used by the generated component; it only stores the given injector and
   * providers.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
