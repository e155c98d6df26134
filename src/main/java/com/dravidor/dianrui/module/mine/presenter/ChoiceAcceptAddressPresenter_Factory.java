/*
 * Builds ChoiceAcceptAddressPresenter instances for Dagger. Each get call pulls a fresh Activity
 * and DataManager from their providers, constructs the presenter with them, then passes it through
 * the members injector before returning it.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoiceAcceptAddressPresenter_Factory implements Factory<ChoiceAcceptAddressPresenter> {
  /**
   * Applied to each new presenter after construction to fill its injected members.
   */
  private final MembersInjector<ChoiceAcceptAddressPresenter> choiceAcceptAddressPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ChoiceAcceptAddressPresenter_Factory(
      MembersInjector<ChoiceAcceptAddressPresenter> choiceAcceptAddressPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.choiceAcceptAddressPresenterMembersInjector = choiceAcceptAddressPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChoiceAcceptAddressPresenter get() {
    // The constructor runs first, and member injection is then applied to that same new object, so
    // injected members are unavailable inside the constructor.
    return MembersInjectors.injectMembers(
        choiceAcceptAddressPresenterMembersInjector,
        new ChoiceAcceptAddressPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory on each call.
   */
  public static Factory<ChoiceAcceptAddressPresenter> create(
      MembersInjector<ChoiceAcceptAddressPresenter> choiceAcceptAddressPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChoiceAcceptAddressPresenter_Factory(
        choiceAcceptAddressPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
