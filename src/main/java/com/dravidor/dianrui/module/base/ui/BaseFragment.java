/*
 * Splits setup and teardown between two lifecycles: component and presenter follow the fragment
 * from onCreate to onDestroy, while binding follows each view from onViewCreated to onDestroyView.
 * EventBus registration starts with the first view and ends only in onDestroy. Wait dialogs go
 * through the host activity.
 */
package com.dravidor.dianrui.module.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.injector.component.DaggerFragmentComponent;
import com.dravidor.dianrui.injector.component.FragmentComponent;
import com.dravidor.dianrui.injector.module.FragmentModule;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments: the component is built once the fragment is attached (its
 * module reads getActivity()), the presenter is injected and attached for the fragment's life, and
 * each time the view is made it is bound and initViewsAndEvents runs.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    @Inject
    protected P mPresenter;

    protected FragmentComponent mFragmentComponent;

    private Unbinder mUnbinder;

    protected abstract int getContentViewLayoutID();

    protected abstract void initInjector();

    /**
     * Runs after every view creation, so it runs again whenever the fragment gets a new view.
     */
    protected abstract void initViewsAndEvents();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        // An empty initInjector leaves mPresenter null and the attach below is skipped.
        initInjector();
        if (mPresenter != null) {
            // The cast means a subclass that has a presenter must implement IView, or this throws
            // ClassCastException.
            mPresenter.attachView((IView) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getContentViewLayoutID();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        // Fragment's default onCreateView returns no view, so onViewCreated, binding and
        // initViewsAndEvents do not run.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound against the inflated view, so the fields resolve inside this fragment's layout.
        mUnbinder = ButterKnife.bind(this, view);
        initViewsAndEvents();
        // isRegistered keeps repeated onViewCreated calls from registering twice.
        if (BaseActivity.hasSubscriberMethods(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here rather than in onDestroyView, so the presenter stays attached across a
        // rebuilt view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showWaitDialog() {
        showWaitDialog(null);
    }

    public void showWaitDialog(String message) {
        // Outside a BaseActivity host, or when getActivity() is null, nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showWaitDialog(message);
        }
    }

    public void hideWaitDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideWaitDialog();
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
