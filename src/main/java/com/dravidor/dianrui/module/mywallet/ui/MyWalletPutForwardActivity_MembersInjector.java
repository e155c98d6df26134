/*
 * Dagger members injector for the withdrawal activity. It holds a presenter Provider, and
 * injectMembers hands it to BaseActivity_MembersInjector to set the activity's mPresenter field. A
 * null instance is rejected with NullPointerException. create is a static factory that does the
 * same as calling the constructor.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletPutForwardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletPutForwardActivity_MembersInjector implements MembersInjector<MyWalletPutForwardActivity> {
  private final Provider<MyWalletPutForwardPresenter> mPresenterProvider;

  public MyWalletPutForwardActivity_MembersInjector(
      Provider<MyWalletPutForwardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletPutForwardActivity> create(
      Provider<MyWalletPutForwardPresenter> mPresenterProvider) {
    return new MyWalletPutForwardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletPutForwardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
