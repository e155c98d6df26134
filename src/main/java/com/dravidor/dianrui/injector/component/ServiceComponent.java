/*
 * Service-scoped component that exposes three bindings and has no inject methods; the application
 * Context and DataManager can come through AppComponent.
 */
package com.dravidor.dianrui.injector.component;

import android.content.Context;

import com.dravidor.dianrui.injector.ContextLife;
import com.dravidor.dianrui.injector.PerService;
import com.dravidor.dianrui.injector.module.ServiceModule;
import com.dravidor.dianrui.model.DataManager;

import dagger.Component;

@PerService
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    /**
     * "Service" is a third key that AppComponent does not expose, so ServiceModule must bind it.
     */
    @ContextLife("Service")
    Context getServiceContext();

    @ContextLife("Application")
    Context getApplicationContext();

    DataManager getDataManager();

}
