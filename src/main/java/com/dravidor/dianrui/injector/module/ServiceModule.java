/*
 * Dagger module that binds the Service given to its constructor as the Context qualified with
 * ContextLife("Service"), scoped per service.
 */
package com.dravidor.dianrui.injector.module;

import android.app.Service;
import android.content.Context;

import com.dravidor.dianrui.injector.ContextLife;
import com.dravidor.dianrui.injector.PerService;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

    private Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @ContextLife("Service")
    @PerService
    @Provides
    public Context provideContext() {

        return mService;
    }
}
