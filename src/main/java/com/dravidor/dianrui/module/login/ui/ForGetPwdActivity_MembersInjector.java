/*
 * Injects a ForGetPwdActivity by taking a presenter from the held provider and storing it in the
 * mPresenter field on BaseActivity via BaseActivity_MembersInjector. create() and the constructor
 * produce the same injector. A null instance triggers a NullPointerException before the provider
 * is used.
 */
package com.dravidor.dianrui.module.login.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.login.presenter.EditPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForGetPwdActivity_MembersInjector
        implements MembersInjector<ForGetPwdActivity> {
    /**
     * Asked once per injectMembers call; its scoping decides whether presenters are shared.
     */
    private final Provider<EditPwdPresenter> mPresenterProvider;

    public ForGetPwdActivity_MembersInjector(Provider<EditPwdPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ForGetPwdActivity> create(
            Provider<EditPwdPresenter> mPresenterProvider) {
        return new ForGetPwdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ForGetPwdActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
