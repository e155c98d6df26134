/*
 * Dagger injector that gives a PutForwardDetailsActivity its presenter from the supplied provider,
 * using the base activity's injector to do it.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.presenter.PutForwardDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PutForwardDetailsActivity_MembersInjector implements MembersInjector<PutForwardDetailsActivity> {
  private final Provider<PutForwardDetailsPresenter> mPresenterProvider;

  public PutForwardDetailsActivity_MembersInjector(Provider<PutForwardDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PutForwardDetailsActivity> create(Provider<PutForwardDetailsPresenter> mPresenterProvider) {
    return new PutForwardDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PutForwardDetailsActivity instance) {
    // Injecting into null fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter injection is handed to the BaseActivity injector's static helper, together with
    // this provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
