package com.dravidor.dianrui.module.base.contract;

import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

/**
 * For screens that ask the server nothing themselves.
 */
public interface DefaultContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
