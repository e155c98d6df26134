/*
 * Injects the presenter into an EditPayPswActivity. The constructor or the static create stores a
 * Provider of EditPayPswPresenter. injectMembers then checks the instance and hands it, with that
 * provider, to BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field that
 * the activity inherits.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.presenter.EditPayPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPayPswActivity_MembersInjector implements MembersInjector<EditPayPswActivity> {
  private final Provider<EditPayPswPresenter> mPresenterProvider;

  public EditPayPswActivity_MembersInjector(Provider<EditPayPswPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPayPswActivity> create(
      Provider<EditPayPswPresenter> mPresenterProvider) {
    return new EditPayPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPayPswActivity instance) {
    // A null activity fails at once with an explicit message, before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
