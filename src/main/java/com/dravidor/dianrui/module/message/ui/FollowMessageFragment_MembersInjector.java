/*
 * Fills a FollowMessageFragment's presenter from a stored provider. The constructor and create
 * only keep the provider. injectMembers throws NullPointerException for a null fragment and
 * otherwise hands the fragment and provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dravidor.dianrui.module.message.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.message.presenter.FollowMessagePsenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowMessageFragment_MembersInjector implements MembersInjector<FollowMessageFragment> {
  private final Provider<FollowMessagePsenter> mPresenterProvider;

  public FollowMessageFragment_MembersInjector(Provider<FollowMessagePsenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowMessageFragment> create(
      Provider<FollowMessagePsenter> mPresenterProvider) {
    return new FollowMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
