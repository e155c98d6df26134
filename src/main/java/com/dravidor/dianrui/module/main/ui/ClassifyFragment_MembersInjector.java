/*
 * Fills the presenter field of a ClassifyFragment. It holds a provider for ClassifyPresenter and,
 * on `injectMembers`, hands that provider to `BaseFragment_MembersInjector.injectMPresenter`
 * together with the fragment.
 */
package com.dravidor.dianrui.module.main.ui;

import com.dravidor.dianrui.module.base.ui.BaseFragment_MembersInjector;
import com.dravidor.dianrui.module.main.presenter.ClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFragment_MembersInjector implements MembersInjector<ClassifyFragment> {
    private final Provider<ClassifyPresenter> mPresenterProvider;

    public ClassifyFragment_MembersInjector(Provider<ClassifyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClassifyFragment> create(Provider<ClassifyPresenter> mPresenterProvider) {
        return new ClassifyFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClassifyFragment instance) {
        // Passing null fails immediately with a NullPointerException instead of failing later
        // inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }
}
