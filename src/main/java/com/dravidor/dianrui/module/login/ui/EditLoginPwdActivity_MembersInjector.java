/*
 * Injects an EditLoginPwdActivity by taking a presenter from the held provider and storing it in
 * the mPresenter field declared on BaseActivity, delegating that single assignment to
 * BaseActivity_MembersInjector. create() and the constructor build the same injector.
 * injectMembers throws a NullPointerException for a null instance before the provider is used.
 */
package com.dravidor.dianrui.module.login.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.login.presenter.EditPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLoginPwdActivity_MembersInjector
        implements MembersInjector<EditLoginPwdActivity> {
    /**
     * Asked once for each injectMembers call; the provider's scoping decides whether the presenter
     * is shared or new.
     */
    private final Provider<EditPwdPresenter> mPresenterProvider;

    public EditLoginPwdActivity_MembersInjector(Provider<EditPwdPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditLoginPwdActivity> create(
            Provider<EditPwdPresenter> mPresenterProvider) {
        return new EditLoginPwdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditLoginPwdActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
