package com.dravidor.dianrui.injector.module;

import android.content.Context;

import com.dravidor.dianrui.api.AppApi;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.injector.ContextLife;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    /**
     * The one setting that points the app at its server: a Java system property, so that a run or
     * a test can aim it at another host. It must end with "/".
     */
    public static final String BASE_URL_PROPERTY = "dianrui.base.url";

    public static final String DEFAULT_BASE_URL = "http://admin.shop.example/index.php/";

    private final BaseApplication mApplication;

    public AppModule(BaseApplication application) {
        mApplication = application;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    public Context provideApplicationContext() {
        return mApplication.getApplicationContext();
    }

    @Provides
    @Singleton
    public AppApi provideAppApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(AppApi.class);
    }
}
