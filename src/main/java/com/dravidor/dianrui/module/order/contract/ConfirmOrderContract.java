/*
 * Declares the confirm-order screen's view and presenter pair: the presenter takes four strings to
 * submit an order, and the view receives a status code with the response.
 */
package com.dravidor.dianrui.module.order.contract;

import com.dravidor.dianrui.model.response.SubmitOrderResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface ConfirmOrderContract {

    interface View extends IView {

        void submitOrderSuccess(int status, SubmitOrderResponse data);
    }

    interface Presenter extends IPresenter<View> {

        void submitOrder(String goodsId, String addressId, String couponId,String remark);
    }

}
