/*
 * Injects the presenter into a MyWalletFlowingWaterActivity. The constructor or the static create
 * keeps a Provider of MyWalletFlowingWaterPresenter. injectMembers rejects a null instance, then
 * lets BaseActivity_MembersInjector.injectMPresenter fill the presenter field from that provider.
 * The activity's mPresenter calls depend on this step having run.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletFlowingWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletFlowingWaterActivity_MembersInjector
    implements MembersInjector<MyWalletFlowingWaterActivity> {
  private final Provider<MyWalletFlowingWaterPresenter> mPresenterProvider;

  public MyWalletFlowingWaterActivity_MembersInjector(
      Provider<MyWalletFlowingWaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletFlowingWaterActivity> create(
      Provider<MyWalletFlowingWaterPresenter> mPresenterProvider) {
    return new MyWalletFlowingWaterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletFlowingWaterActivity instance) {
    // A null activity fails with an explicit message rather than being passed on to the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, so it is injectMPresenter that decides when a presenter
    // instance is obtained.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
