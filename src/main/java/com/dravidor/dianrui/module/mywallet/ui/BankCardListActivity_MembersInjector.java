/*
 * Fills a BankCardListActivity's presenter from a Provider through the base activity's injector,
 * and rejects a null activity with a NullPointerException.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardListActivity_MembersInjector implements MembersInjector<BankCardListActivity> {
  private final Provider<BankCardListPresenter> mPresenterProvider;

  public BankCardListActivity_MembersInjector(Provider<BankCardListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that returns a new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<BankCardListActivity> create(
      Provider<BankCardListPresenter> mPresenterProvider) {
    return new BankCardListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankCardListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so injecting it is left to that class's helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
