/*
 * Builds GoodsDetailsPresenter for Dagger. get pulls an Activity and a DataManager from the
 * providers, constructs the presenter, then runs the members injector on it before returning it.
 * create is the static entry that wires the three dependencies. Each get call yields a new
 * presenter.
 */
package com.dravidor.dianrui.module.goods.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailsPresenter_Factory implements Factory<GoodsDetailsPresenter> {
  private final MembersInjector<GoodsDetailsPresenter> goodsDetailsPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public GoodsDetailsPresenter_Factory(
      MembersInjector<GoodsDetailsPresenter> goodsDetailsPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.goodsDetailsPresenterMembersInjector = goodsDetailsPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GoodsDetailsPresenter get() {
    // Constructor injection comes first, so field injection by the members injector can rely on
    // the Activity and DataManager already being set.
    return MembersInjectors.injectMembers(
        goodsDetailsPresenterMembersInjector,
        new GoodsDetailsPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<GoodsDetailsPresenter> create(
      MembersInjector<GoodsDetailsPresenter> goodsDetailsPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new GoodsDetailsPresenter_Factory(
        goodsDetailsPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
