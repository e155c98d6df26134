/*
 * Puts the presenter into MyAuthActivity: create wraps a Provider of MyAuthPresenter, and
 * injectMembers rejects a null instance, then passes the provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the inherited mPresenter field.
 */
package com.dravidor.dianrui.module.mine.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.MyAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAuthActivity_MembersInjector implements MembersInjector<MyAuthActivity> {
  /**
   * The one source of the presenter, held for every injectMembers call.
   */
  private final Provider<MyAuthPresenter> mPresenterProvider;

  public MyAuthActivity_MembersInjector(Provider<MyAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAuthActivity> create(Provider<MyAuthPresenter> mPresenterProvider) {
    return new MyAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
