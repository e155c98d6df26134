/*
 * Supplies GoodsClassifyPresenter instances to Dagger. Each get() call asks the Activity and
 * DataManager providers for their current values, builds a new presenter with them, and applies
 * the members injector before returning it. No instance is cached, so every call yields a new
 * presenter. create is a static shortcut to the constructor.
 */
package com.dravidor.dianrui.module.classify.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsClassifyPresenter_Factory implements Factory<GoodsClassifyPresenter> {
  private final MembersInjector<GoodsClassifyPresenter> goodsClassifyPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public GoodsClassifyPresenter_Factory(
      MembersInjector<GoodsClassifyPresenter> goodsClassifyPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.goodsClassifyPresenterMembersInjector = goodsClassifyPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GoodsClassifyPresenter get() {
    // The constructor must run before member injection, since injectMembers works on an already
    // built object.
    return MembersInjectors.injectMembers(
        goodsClassifyPresenterMembersInjector,
        new GoodsClassifyPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<GoodsClassifyPresenter> create(
      MembersInjector<GoodsClassifyPresenter> goodsClassifyPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new GoodsClassifyPresenter_Factory(
        goodsClassifyPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
