/*
 * Dagger members injector for ConfirmOrderActivity. injectMembers rejects a null activity with a
 * NullPointerException. It then delegates to BaseActivity_MembersInjector.injectMPresenter with
 * the ConfirmOrderPresenter provider given at construction.
 */
package com.dravidor.dianrui.module.order.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.order.presenter.ConfirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity>{
    private final Provider<ConfirmOrderPresenter> mPresenterProvider;

    public ConfirmOrderActivity_MembersInjector(Provider<ConfirmOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }
    @Override
    public void injectMembers(ConfirmOrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a presenter from the same provider, so whether activities share one
        // depends on how that provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }

    public static MembersInjector<ConfirmOrderActivity> create(Provider<ConfirmOrderPresenter> mPresenterProvider) {
        return new ConfirmOrderActivity_MembersInjector(mPresenterProvider);
    }
}
