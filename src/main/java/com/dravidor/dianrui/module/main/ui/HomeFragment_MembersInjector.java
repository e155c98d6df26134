/*
 * Dagger members injector for HomeFragment: create wraps a HomePresenter provider, and
 * injectMembers hands it to BaseFragment_MembersInjector to set the presenter that HomeFragment
 * uses as mPresenter.
 */
package com.dravidor.dianrui.module.main.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.main.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
