/*
 * Sets the presenter on a MineFragment for Dagger by passing the held provider to the BaseFragment
 * helper that owns the field.
 */
package com.dravidor.dianrui.module.main.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.main.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field declared in BaseFragment; MineFragment has no injected fields of its own.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor; each call returns a new injector over the same provider.
   */
  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment fails with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
