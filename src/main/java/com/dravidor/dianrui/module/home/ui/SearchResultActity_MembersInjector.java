/*
 * Injects a SearchResultActity's presenter by handing the stored SearchResultPresenter provider to
 * BaseActivity_MembersInjector, which fills the mPresenter member the activity inherits. The
 * static create method builds an injector around a given provider.
 */
package com.dravidor.dianrui.module.home.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.home.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActity_MembersInjector implements MembersInjector<SearchResultActity> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchResultActity_MembersInjector(Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultActity> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchResultActity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActity instance) {
    // Rejects a null activity with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
