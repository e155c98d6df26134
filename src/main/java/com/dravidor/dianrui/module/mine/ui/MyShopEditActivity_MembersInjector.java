/*
 * Supplies MyShopEditActivity with its presenter. The injector holds a Provider of
 * MyShopEditPresenter, and injectMembers passes that provider to the BaseActivity injection
 * helper, so the presenter field is filled on the base class. The static create method wraps a
 * provider in a new injector.
 */
package com.dravidor.dianrui.module.mine.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.MyShopEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShopEditActivity_MembersInjector
    implements MembersInjector<MyShopEditActivity> {
  private final Provider<MyShopEditPresenter> mPresenterProvider;

  public MyShopEditActivity_MembersInjector(Provider<MyShopEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyShopEditActivity> create(
      Provider<MyShopEditPresenter> mPresenterProvider) {
    return new MyShopEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyShopEditActivity instance) {
    // A null activity is rejected before any field is written, so a wrong call fails at once with
    // a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
