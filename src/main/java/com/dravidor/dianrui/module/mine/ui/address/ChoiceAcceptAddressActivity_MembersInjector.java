/*
 * Hands ChoiceAcceptAddressActivity its presenter. create wraps a Provider of
 * ChoiceAcceptAddressPresenter, and injectMembers passes the activity and that provider to the
 * base-activity injector, which sets mPresenter. The activity then uses it in initViewsAndEvents
 * and in its list and event callbacks.
 */
package com.dravidor.dianrui.module.mine.ui.address;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.ChoiceAcceptAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceAcceptAddressActivity_MembersInjector implements MembersInjector<ChoiceAcceptAddressActivity> {
  private final Provider<ChoiceAcceptAddressPresenter> mPresenterProvider;

  public ChoiceAcceptAddressActivity_MembersInjector(
      Provider<ChoiceAcceptAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceAcceptAddressActivity> create(
      Provider<ChoiceAcceptAddressPresenter> mPresenterProvider) {
    return new ChoiceAcceptAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceAcceptAddressActivity instance) {
    // A null activity is rejected at once with a clear message instead of failing later inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
