/*
 * Supplies EidtUserInfoActivity with its presenter. create wraps a Provider of
 * EidtUserInfoPresenter. injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter. The activity runs this through
 * mActivityComponent.inject(this) in initInjector, so that must happen before mPresenter is used.
 */
package com.dravidor.dianrui.module.mine.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.EidtUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EidtUserInfoActivity_MembersInjector implements MembersInjector<EidtUserInfoActivity> {

    /**
     * Held rather than resolved once, so each injectMembers call asks the provider again.
     */
    private final Provider<EidtUserInfoPresenter> mPresenterProvider;

    public EidtUserInfoActivity_MembersInjector(Provider<EidtUserInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EidtUserInfoActivity> create(Provider<EidtUserInfoPresenter> mPresenterProvider) {
        return new EidtUserInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EidtUserInfoActivity instance) {
        // A null activity is rejected at once with a clear message instead of failing inside the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
