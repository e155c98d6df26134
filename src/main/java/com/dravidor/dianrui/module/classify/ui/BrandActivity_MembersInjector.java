/*
 * Fills the presenter field of BrandActivity from a provider, leaving the field write to
 * BaseActivity_MembersInjector. The provider is stored once, and each injectMembers call asks it
 * for the presenter again.
 */
package com.dravidor.dianrui.module.classify.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.classify.presenter.BrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandActivity_MembersInjector implements MembersInjector<BrandActivity> {
  private final Provider<BrandPresenter> mPresenterProvider;

  public BrandActivity_MembersInjector(Provider<BrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandActivity> create(
      Provider<BrandPresenter> mPresenterProvider) {
    return new BrandActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
