/*
 * Links a view with no callbacks of its own to a presenter that takes an order id and a type
 * string.
 */
package com.dravidor.dianrui.module.pay.contract;

import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface OrderCommitResultContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
        void setOrderPt(String order_id, String type);
    }
}
