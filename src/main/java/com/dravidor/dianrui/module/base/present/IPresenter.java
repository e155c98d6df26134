package com.dravidor.dianrui.module.base.present;

import com.dravidor.dianrui.module.base.view.IView;

/**
 * A presenter serves one view between attachView and detachView.
 */
public interface IPresenter<T extends IView> {

    void attachView(T view);

    void detachView();
}
