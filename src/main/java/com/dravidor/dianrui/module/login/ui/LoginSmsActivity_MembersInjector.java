/*
 * Supplies the LoginPresenter that LoginSmsActivity uses as mPresenter for sendYzm and smsLogin.
 * create wraps a presenter Provider, and injectMembers hands that provider to
 * BaseActivity_MembersInjector, which assigns the field.
 */
package com.dravidor.dianrui.module.login.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")

public final class LoginSmsActivity_MembersInjector implements MembersInjector<LoginSmsActivity> {

    private final Provider<LoginPresenter> mPresenterProvider;

    public LoginSmsActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LoginSmsActivity> create(Provider<LoginPresenter> mPresenterProvider) {
        return new LoginSmsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LoginSmsActivity instance) {
        // A null activity is rejected with a NullPointerException before any assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }


}
