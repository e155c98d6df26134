/*
 * Runs a screen's startup in a fixed order and offers shared navigation helpers and one reusable
 * wait dialog. Extras arrive before injection and layout, so getBundleExtras sees a null presenter
 * and unbound views. The presenter is attached before the layout exists, and teardown in onDestroy
 * follows the framework call: dialog, presenter, bindings, EventBus, then BaseAppManager.
 */
package com.dravidor.dianrui.module.base.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.base.BaseAppManager;
import com.dravidor.dianrui.injector.component.ActivityComponent;
import com.dravidor.dianrui.injector.component.DaggerActivityComponent;
import com.dravidor.dianrui.injector.module.ActivityModule;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: reads the extras, builds the activity component, lets the screen inject
 * its presenter and attaches it, shows the layout with its views bound and its title bar
 * (@layout/common_toolbar) found, then hands over to initViewsAndEvents. A screen with @Subscribe
 * methods is on EventBus until it is destroyed; the presenter is detached then. Every screen is
 * an IView (showLoading / hideLoading / showMessage), with or without a presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {

    /**
     * Stays null when initInjector injects nothing, as in WebViewActivity; each use below checks
     * for null.
     */
    @Inject
    protected P mPresenter;

    /**
     * Built in each onCreate and ready before initInjector runs, so subclasses can inject from it
     * there.
     */
    protected ActivityComponent mActivityComponent;

    /**
     * Null on layouts without R.id.common_toolbar; setActionBarTitle then does nothing.
     */
    protected Toolbar mToolbar;

    private Unbinder mUnbinder;

    /**
     * Created lazily on the first showWaitDialog and then reused, so a screen has at most one wait
     * dialog.
     */
    private Dialog mWaitDialog;

    /**
     * Called only when the intent has extras.
     */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    /**
     * Runs after mActivityComponent is built and before the presenter is attached; an empty body
     * leaves mPresenter null.
     */
    protected abstract void initInjector();

    /**
     * Runs once, after the layout is set and views are bound, and before EventBus registration.
     */
    protected abstract void initViewsAndEvents();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getInstance().addActivity(this);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            getBundleExtras(extras);
        }

        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        initInjector();
        // A screen without a presenter skips this and still works as an IView.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        int layoutId = getContentViewLayoutID();
        // A zero id ends creation with an IllegalArgumentException instead of showing an empty
        // screen.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        initViewsAndEvents();

        // Registered last; the class check skips screens without @Subscribe methods and
        // isRegistered prevents a second registration.
        if (hasSubscriberMethods(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding and the toolbar lookup happen here, right after the layout is set, rather than
        // in onCreate.
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is closed
        // first.
        hideWaitDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BaseAppManager.getInstance().removeActivity(this);
    }

    protected void setActionBarTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    public void showWaitDialog() {
        showWaitDialog(null);
    }

    public void showWaitDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new Dialog(this, R.style.core_wait_dialog);
            mWaitDialog.setContentView(R.layout.dialog_wait);
            mWaitDialog.setCanceledOnTouchOutside(false);
        }
        TextView tvMsg = (TextView) mWaitDialog.findViewById(R.id.dialog_wait_tv_msg);
        // An empty or null message falls back to R.string.core_wait_default; a call while the
        // dialog is showing only changes the text.
        tvMsg.setText(TextUtils.isEmpty(message) ? getString(R.string.core_wait_default) : message);
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // A null bundle starts the screen with no extras, so a BaseActivity target skips
        // getBundleExtras.
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * EventBus refuses a subscriber without @Subscribe methods, so only screens that have some
     * are registered.
     */
    static boolean hasSubscriberMethods(Class<?> clazz) {
        // Walks up from the given class and stops at the first class whose name starts with
        // "android.", so framework classes are not scanned; for WebViewActivity it scans
        // WebViewActivity and BaseActivity, then stops at AppCompatActivity.
        for (Class<?> c = clazz; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
