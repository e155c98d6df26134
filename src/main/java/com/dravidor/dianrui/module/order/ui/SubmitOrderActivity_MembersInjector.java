/*
 * Dagger member injector for SubmitOrderActivity. create wraps a Provider, and injectMembers
 * rejects a null instance, then passes the provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter field declared in BaseActivity
 * is filled before the activity uses it.
 */
package com.dravidor.dianrui.module.order.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.order.presenter.SubmitOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitOrderActivity_MembersInjector
    implements MembersInjector<SubmitOrderActivity> {
  private final Provider<SubmitOrderPresenter> mPresenterProvider;

  public SubmitOrderActivity_MembersInjector(Provider<SubmitOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitOrderActivity> create(
      Provider<SubmitOrderPresenter> mPresenterProvider) {
    return new SubmitOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
