package com.dravidor.dianrui.application;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravidor.dianrui.injector.component.AppComponent;
import com.dravidor.dianrui.injector.component.DaggerAppComponent;
import com.dravidor.dianrui.injector.module.AppModule;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

public class BaseApplication extends Application {

    private static Context sContext;

    private static AppComponent sAppComponent;

    /**
     * Time stamp naming the photo file the camera is asked to write (temp/&lt;currentTime&gt;.jpg).
     */
    public static long currentTime;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Building the DataManager once here makes DataManager.getInstance() the injected one.
        sAppComponent.getDataManager();
        initSdk();
    }

    /**
     * 第三方 SDK
     */
    private void initSdk() {
        JPushInterface.init(this);
        RongIM.init(this);
        OkGo.getInstance().init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static void loadImageView(ImageView imageView, String url) {
        Glide.with(sContext).load(localHost(url)).into(imageView);
    }

    /**
     * The backend serves its uploaded files at its root. When a run or a test points the app at a
     * backend of its own (AppModule's base-URL setting), the picture hosts the screens name are
     * that backend too, so no other host is asked.
     */
    public static String localHost(String url) {
        String base = System.getProperty(AppModule.BASE_URL_PROPERTY);
        int host = url == null ? -1 : url.indexOf("://");
        int path = host < 0 ? -1 : url.indexOf('/', host + 3);
        if (base == null || path < 0) {
            return url;
        }
        return base.substring(0, base.indexOf('/', base.indexOf("://") + 3)) + url.substring(path);
    }

    /**
     * Loads the image at the view's full width, with the view's height set to keep the image's
     * proportions.
     */
    public static void loadImageViewIntoUseFitWidth(final ImageView imageView, String url) {
        Glide.with(sContext).load(localHost(url))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        if (width > 0 && resource.getIntrinsicWidth() > 0) {
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.height = Math.round(width * (float) resource.getIntrinsicHeight()
                                    / resource.getIntrinsicWidth())
                                    + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(params);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }
}
