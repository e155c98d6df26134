/*
 * Fills a SystemMessageFragment's presenter from a stored provider. The constructor and create
 * only keep the provider. injectMembers throws NullPointerException for a null fragment and
 * otherwise hands the fragment and provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dravidor.dianrui.module.message.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.message.presenter.SystemMessagePsenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageFragment_MembersInjector implements MembersInjector<SystemMessageFragment> {
  private final Provider<SystemMessagePsenter> mPresenterProvider;

  public SystemMessageFragment_MembersInjector(Provider<SystemMessagePsenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMessageFragment> create(
      Provider<SystemMessagePsenter> mPresenterProvider) {
    return new SystemMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
