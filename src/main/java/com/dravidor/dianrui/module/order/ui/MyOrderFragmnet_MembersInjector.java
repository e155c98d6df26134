/*
 * Dagger members injector for MyOrderFragmnet. It holds the presenter provider, and injectMembers
 * passes the fragment and that provider to the base fragment's injector, which sets mPresenter.
 */
package com.dravidor.dianrui.module.order.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.order.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragmnet_MembersInjector implements MembersInjector<MyOrderFragmnet> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyOrderFragmnet_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderFragmnet> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyOrderFragmnet_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderFragmnet instance) {
    // A null fragment fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter field is injected, and that work is passed to BaseFragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
