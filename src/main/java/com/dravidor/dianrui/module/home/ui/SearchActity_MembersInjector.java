/*
 * Injects a SearchActity's presenter: the stored SearchPresenter provider is handed to
 * BaseActivity_MembersInjector, which fills the mPresenter member that the activity inherits. The
 * activity component uses this when it injects the activity.
 */
package com.dravidor.dianrui.module.home.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.home.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActity_MembersInjector implements MembersInjector<SearchActity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActity> create(Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActity instance) {
    // A null activity fails at once with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
