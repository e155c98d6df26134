/*
 * Supplies the LoginPresenter to a LoginNewActivity: the constructor or create stores a provider,
 * and injectMembers rejects a null activity and then lets the base activity's injector fill the
 * inherited mPresenter field.
 */
package com.dravidor.dianrui.module.login.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNewActivity_MembersInjector implements MembersInjector<LoginNewActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginNewActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginNewActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginNewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited presenter is injected, because the activity declares no injected fields
    // of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
