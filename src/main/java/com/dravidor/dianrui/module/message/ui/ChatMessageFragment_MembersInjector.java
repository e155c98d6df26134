/*
 * Fills a ChatMessageFragment's presenter from a stored provider. The constructor and create only
 * keep the provider. injectMembers throws NullPointerException for a null fragment and otherwise
 * hands the fragment and provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dravidor.dianrui.module.message.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.message.presenter.ChatMessagePsenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessageFragment_MembersInjector implements MembersInjector<ChatMessageFragment> {
  private final Provider<ChatMessagePsenter> mPresenterProvider;

  public ChatMessageFragment_MembersInjector(Provider<ChatMessagePsenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatMessageFragment> create(
      Provider<ChatMessagePsenter> mPresenterProvider) {
    return new ChatMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
