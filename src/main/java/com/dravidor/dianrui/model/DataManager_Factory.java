/*
 * Supplies DataManager objects to Dagger: each get() takes an AppApi from the held provider and
 * builds a new DataManager with it, so nothing is cached in this factory.
 */
package com.dravidor.dianrui.model;

import com.dravidor.dianrui.api.AppApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<AppApi> appApiProvider;

  public DataManager_Factory(Provider<AppApi> appApiProvider) {

    this.appApiProvider = appApiProvider;
  }

  @Override
  public DataManager get() {
    return new DataManager(
            appApiProvider.get());
  }

  public static Factory<DataManager> create(Provider<AppApi> appApiProvider) {
    return new DataManager_Factory(appApiProvider);
  }

}
