/*
 * Sets the presenter on a GoodsDetailsActivity through Dagger's MembersInjector contract by
 * handing the held provider to the BaseActivity injector helper.
 */
package com.dravidor.dianrui.module.goods.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.goods.presenter.GoodsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field declared in BaseActivity; GoodsDetailsActivity has no injected fields of its own.
 */
public final class GoodsDetailsActivity_MembersInjector implements MembersInjector<GoodsDetailsActivity> {
  private final Provider<GoodsDetailsPresenter> mPresenterProvider;

  public GoodsDetailsActivity_MembersInjector(Provider<GoodsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Works the same as the constructor; each call returns a new injector that shares the given
   * provider.
   */
  public static MembersInjector<GoodsDetailsActivity> create(Provider<GoodsDetailsPresenter> mPresenterProvider) {
    return new GoodsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailsActivity instance) {
    // A null instance fails at once with a NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider rather than a presenter instance, so getting the instance is left to
    // the helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
