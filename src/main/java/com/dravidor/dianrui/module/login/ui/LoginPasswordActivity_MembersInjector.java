/*
 * Supplies the LoginPresenter that LoginPasswordActivity uses as mPresenter. create wraps a
 * presenter Provider, and injectMembers hands that provider to BaseActivity_MembersInjector, which
 * assigns the field.
 */
package com.dravidor.dianrui.module.login.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class LoginPasswordActivity_MembersInjector implements MembersInjector<LoginPasswordActivity> {

    private final Provider<LoginPresenter> mPresenterProvider;

    public LoginPasswordActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LoginPasswordActivity> create(Provider<LoginPresenter> mPresenterProvider) {
        return new LoginPasswordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LoginPasswordActivity instance) {
        // A null activity is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }


}
