/*
 * Sets up app-wide state when the process starts. It keeps the application context and a Dagger
 * component in static fields, then starts the push, messaging and HTTP libraries. The static
 * getters and image helpers read these fields, so they work only after onCreate has run. The
 * fit-width loader listens for Glide's result and sets the view's height from the image's
 * proportions before Glide draws it.
 */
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

    /**
     * Holds the application context, not an activity, so keeping it in a static field does not
     * keep a screen alive.
     */
    private static Context sContext;

    private static AppComponent sAppComponent;

    /**
     * Time stamp naming the photo file the camera is asked to write (temp/&lt;currentTime&gt;.jpg).
     */
    public static long currentTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the component is built and the libraries start, so getContext() already
        // returns a value for code run from the lines below.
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
        // Uses the application context, so the request is tied to the application's lifecycle and
        // does not stop when an activity closes.
        Glide.with(sContext).load(url).into(imageView);
    }

    /**
     * Loads the image at the view's full width, with the view's height set to keep the image's
     * proportions.
     */
    public static void loadImageViewIntoUseFitWidth(final ImageView imageView, String url) {
        Glide.with(sContext).load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // FIT_XY stretches the drawable over the whole view; once the height below
                        // matches the image's proportion, this does not distort it.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // This is the width left for the image inside the padding. It is 0 before
                        // the view has been laid out, and then the height is left unchanged.
                        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        if (width > 0 && resource.getIntrinsicWidth() > 0) {
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            // Example: a 1080 px wide view with no padding and an 800×600 image
                            // gives round(1080 × 600 / 800) = 810 px, plus the top and bottom
                            // padding.
                            params.height = Math.round(width * (float) resource.getIntrinsicHeight()
                                    / resource.getIntrinsicWidth())
                                    + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(params);
                        }
                        // Returning false lets Glide go on and set the drawable into the view
                        // itself.
                        return false;
                    }
                })
                .into(imageView);
    }
}
