/*
 * Sets ScreenActivityNew's presenter from a Provider by handing that provider to the base
 * activity's injector. The constructor and create only capture the provider for later
 * injectMembers calls.
 */
package com.dravidor.dianrui.module.classify.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.classify.presenter.ScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenActivityNew_MembersInjector implements MembersInjector<ScreenActivityNew> {
  private final Provider<ScreenPresenter> mPresenterProvider;

  public ScreenActivityNew_MembersInjector(Provider<ScreenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScreenActivityNew> create(Provider<ScreenPresenter> mPresenterProvider) {
    return new ScreenActivityNew_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScreenActivityNew instance) {
    // A null instance is rejected with an explicit message before anything is passed on to the
    // delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
