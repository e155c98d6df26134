/*
 * Dagger members injector for FabuBuyInfoActivity. It sets the activity's presenter from a
 * FabuBuyInfoPresenter provider, delegating the field write to
 * BaseActivity_MembersInjector.injectMPresenter so the presenter ends up in the base activity's
 * field.
 */
package com.dravidor.dianrui.module.fabu.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.fabu.presenter.FabuBuyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabuBuyInfoActivity_MembersInjector implements MembersInjector<FabuBuyInfoActivity> {
  /**
   * Provider queried on each injectMembers call; it is typically backed by
   * FabuBuyInfoPresenter_Factory.
   */
  private final Provider<FabuBuyInfoPresenter> mPresenterProvider;

  public FabuBuyInfoActivity_MembersInjector(Provider<FabuBuyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FabuBuyInfoActivity> create(
      Provider<FabuBuyInfoPresenter> mPresenterProvider) {
    return new FabuBuyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FabuBuyInfoActivity instance) {
    // Injecting into a null activity fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is written into the field inherited from the base activity, the same path
    // EditFabuBuyInfoActivity uses.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
