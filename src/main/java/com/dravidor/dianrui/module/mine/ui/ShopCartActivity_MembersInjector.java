/*
 * A Dagger MembersInjector for ShopCartActivity. It keeps a ShopCartPresenter provider, and
 * injectMembers hands it to BaseActivity_MembersInjector, which fills the presenter field declared
 * in the base activity. A null activity is rejected with NullPointerException.
 */
package com.dravidor.dianrui.module.mine.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.ShopCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCartActivity_MembersInjector implements MembersInjector<ShopCartActivity> {
  private final Provider<ShopCartPresenter> mPresenterProvider;

  public ShopCartActivity_MembersInjector(Provider<ShopCartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopCartActivity> create(
      Provider<ShopCartPresenter> mPresenterProvider) {
    return new ShopCartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopCartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in BaseActivity, so the base injector's static helper
    // performs the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
