/*
 * Fills a BankCardAddActivity's presenter from a Provider by handing both to the base activity's
 * injector, and rejects a null activity with a NullPointerException.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardAddActivity_MembersInjector implements MembersInjector<BankCardAddActivity> {
  private final Provider<BankCardAddPresenter> mPresenterProvider;

  public BankCardAddActivity_MembersInjector(Provider<BankCardAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that returns a new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<BankCardAddActivity> create(
      Provider<BankCardAddPresenter> mPresenterProvider) {
    return new BankCardAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankCardAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on BaseActivity, so filling it is left to that class's
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
