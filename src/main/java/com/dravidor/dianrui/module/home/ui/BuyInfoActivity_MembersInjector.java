/*
 * Implements Dagger's MembersInjector for BuyInfoActivity. It holds a Provider of BuyInfoPresenter
 * and passes it, with the activity, to the base activity's presenter injection step.
 */
package com.dravidor.dianrui.module.home.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.home.presenter.BuyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyInfoActivity_MembersInjector implements MembersInjector<BuyInfoActivity> {
    private final Provider<BuyInfoPresenter> mPresenterProvider;

    public BuyInfoActivity_MembersInjector(Provider<BuyInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equal to calling the constructor, so callers need only the provider.
     */
    public static MembersInjector<BuyInfoActivity> create(Provider<BuyInfoPresenter> mPresenterProvider) {
        return new BuyInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BuyInfoActivity instance) {
        // A null target is rejected at once rather than failing later inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
