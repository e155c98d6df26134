/*
 * Root singleton component built from AppModule; its two provision methods are the only bindings
 * that ActivityComponent, FragmentComponent and ServiceComponent can read from it.
 */
package com.dravidor.dianrui.injector.component;

import android.content.Context;

import com.dravidor.dianrui.injector.ContextLife;
import com.dravidor.dianrui.injector.module.AppModule;
import com.dravidor.dianrui.model.DataManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    @ContextLife("Application")
    Context getContext();  // 提供

    DataManager getDataManager();

}
