/*
 * Injects the presenter into SplashActivity. injectMembers rejects a null instance with a
 * NullPointerException, then passes the instance and the stored DefaultPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dravidor.dianrui.module;

import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DefaultPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<DefaultPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point; each call returns a new injector bound to the given provider.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DefaultPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fails fast with a clear message rather than handing a null activity to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider);
  }

}
