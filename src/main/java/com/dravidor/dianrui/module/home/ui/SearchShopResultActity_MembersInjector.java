/*
 * Injects a SearchShopResultActity's presenter. The stored SearchResultPresenter provider is
 * handed to BaseActivity_MembersInjector, which fills the mPresenter member the activity inherits
 * from its base class. create wraps a provider in a new injector.
 */
package com.dravidor.dianrui.module.home.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.home.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShopResultActity_MembersInjector
    implements MembersInjector<SearchShopResultActity> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchShopResultActity_MembersInjector(
      Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchShopResultActity> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchShopResultActity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchShopResultActity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
