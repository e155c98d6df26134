/*
 * Supplies the ScreenActivity's presenter through Dagger: the injector keeps a provider of
 * ScreenPresenter and, in injectMembers, passes it with the activity to the base activity's
 * injector.
 */
package com.dravidor.dianrui.module.classify.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.classify.presenter.ScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenActivity_MembersInjector implements MembersInjector<ScreenActivity> {
  private final Provider<ScreenPresenter> mPresenterProvider;

  public ScreenActivity_MembersInjector(Provider<ScreenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ScreenActivity> create(
      Provider<ScreenPresenter> mPresenterProvider) {
    return new ScreenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScreenActivity instance) {
    // A null activity is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
