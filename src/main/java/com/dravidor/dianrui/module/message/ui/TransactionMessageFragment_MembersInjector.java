/*
 * Dagger members injector that sets the fragment's presenter from a provider. Injection goes
 * through BaseFragment_MembersInjector.injectMPresenter, because the presenter field the fragment
 * uses is inherited from its base class.
 */
package com.dravidor.dianrui.module.message.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.message.presenter.TransactionMessagePsenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMessageFragment_MembersInjector implements MembersInjector<TransactionMessageFragment> {
    private final Provider<TransactionMessagePsenter> mPresenterProvider;

    public TransactionMessageFragment_MembersInjector(Provider<TransactionMessagePsenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TransactionMessageFragment> create(Provider<TransactionMessagePsenter> mPresenterProvider) {
        return new TransactionMessageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TransactionMessageFragment instance) {
        // A null fragment is rejected with a NullPointerException before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
