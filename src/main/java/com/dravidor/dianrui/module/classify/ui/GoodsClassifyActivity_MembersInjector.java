/*
 * Sets the presenter of GoodsClassifyActivity from a provider when the activity is injected,
 * writing the field through BaseActivity_MembersInjector. The provider is stored once and asked
 * again on each injectMembers call.
 */
package com.dravidor.dianrui.module.classify.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.classify.presenter.GoodsClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsClassifyActivity_MembersInjector implements MembersInjector<GoodsClassifyActivity> {
  private final Provider<GoodsClassifyPresenter> mPresenterProvider;

  public GoodsClassifyActivity_MembersInjector(
      Provider<GoodsClassifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsClassifyActivity> create(
      Provider<GoodsClassifyPresenter> mPresenterProvider) {
    return new GoodsClassifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsClassifyActivity instance) {
    // Passing null throws NullPointerException before the shared base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
