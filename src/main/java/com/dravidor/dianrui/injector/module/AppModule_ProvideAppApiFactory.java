/*
 * Dagger factory for the AppApi binding: each get() call asks the AppModule it was built with for
 * a new value, and create() is the static way to build one.
 */
package com.dravidor.dianrui.injector.module;

import com.dravidor.dianrui.api.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppApiFactory implements Factory<AppApi> {
  private final AppModule module;

  public AppModule_ProvideAppApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppApi get() {
    // A null from provideAppApi fails here with this message rather than reaching an injection
    // site.
    return Preconditions.checkNotNull(module.provideAppApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppApi> create(AppModule module) {
    return new AppModule_ProvideAppApiFactory(module);
  }
}
