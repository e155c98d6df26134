/*
 * Injects MyShopActivity's members using Dagger's MembersInjector interface, which MyShopActivity
 * triggers by calling mActivityComponent.inject(this). Only the presenter is injected: each call
 * takes a MyShopPresenter from the provider and hands it to BaseActivity's injector, which sets
 * the mPresenter field.
 */
package com.dravidor.dianrui.module.mine.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.MyShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShopActivity_MembersInjector implements MembersInjector<MyShopActivity> {
  private final Provider<MyShopPresenter> mPresenterProvider;

  public MyShopActivity_MembersInjector(Provider<MyShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyShopActivity> create(
      Provider<MyShopPresenter> mPresenterProvider) {
    return new MyShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyShopActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<MyShopPresenter>injectMPresenter(instance, mPresenterProvider);
  }
}
