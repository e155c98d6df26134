/*
 * Supplies the presenter for the release screen. create wraps a presenter provider. injectMembers
 * rejects a null activity, then hands the activity and the provider to the base activity's
 * injector, which sets mPresenter.
 */
package com.dravidor.dianrui.module.mine.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.MyReleasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 我的发布
 */

public final class MyReleaseActivity_MembersInjector implements MembersInjector<MyReleaseActivity> {
    private final Provider<MyReleasePresenter> mPresenterProvider;

    public MyReleaseActivity_MembersInjector(Provider<MyReleasePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyReleaseActivity> create(Provider<MyReleasePresenter> mPresenterProvider) {
        return new MyReleaseActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyReleaseActivity instance) {
        // A null instance fails with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
