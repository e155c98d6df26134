/*
 * Gives MyOrderActivity its DefaultPresenter through Dagger by handing the provider to
 * BaseActivity's injector; create is a static factory with the same effect as the constructor.
 */
package com.dravidor.dianrui.module.order.ui;

import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<DefaultPresenter> mPresenterProvider;

  public MyOrderActivity_MembersInjector(Provider<DefaultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(
      Provider<DefaultPresenter> mPresenterProvider) {
    return new MyOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // A null instance is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field inherited from BaseActivity is the only member this injector sets.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
