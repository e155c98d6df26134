/*
 * Sets the screen's presenter by passing its provider to the base activity's injector, which fills
 * mPresenter; the activity's initInjector reaches this through its component. A null target is
 * rejected with NullPointerException before anything is set.
 */
package com.dravidor.dianrui.module.order.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.order.presenter.OrderReturnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReturnActivity_MembersInjector implements MembersInjector<OrderReturnActivity> {
  private final Provider<OrderReturnPresenter> mPresenterProvider;

  public OrderReturnActivity_MembersInjector(Provider<OrderReturnPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that wraps the provider, so each call gives a new injector bound to it.
   */
  public static MembersInjector<OrderReturnActivity> create(Provider<OrderReturnPresenter> mPresenterProvider) {
      return new OrderReturnActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderReturnActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
