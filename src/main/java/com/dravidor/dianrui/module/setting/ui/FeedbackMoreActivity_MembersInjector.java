/*
 * Dagger injector for FeedbackMoreActivity. It keeps a FeedbackPresenter provider and, when
 * injectMembers is called, passes the activity and provider to the BaseActivity injector, which
 * sets the presenter field. create builds an injector from a provider.
 */
package com.dravidor.dianrui.module.setting.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.setting.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackMoreActivity_MembersInjector implements MembersInjector<FeedbackMoreActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackMoreActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackMoreActivity> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackMoreActivity instance) {
    // Rejects a null activity with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
