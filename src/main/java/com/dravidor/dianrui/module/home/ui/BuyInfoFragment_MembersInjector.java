/*
 * Implements Dagger's MembersInjector for BuyInfoFragment. It holds a Provider of BuyInfoPresenter
 * and passes it, with the fragment, to the base fragment's presenter injection step.
 */
package com.dravidor.dianrui.module.home.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.home.presenter.BuyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyInfoFragment_MembersInjector implements MembersInjector<BuyInfoFragment> {
    private final Provider<BuyInfoPresenter> mPresenterProvider;

    public BuyInfoFragment_MembersInjector(Provider<BuyInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equal to calling the constructor, so callers need only the provider.
     */
    public static MembersInjector<BuyInfoFragment> create(Provider<BuyInfoPresenter> mPresenterProvider) {
        return new BuyInfoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BuyInfoFragment instance) {
        // A null target is rejected at once rather than failing later inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
