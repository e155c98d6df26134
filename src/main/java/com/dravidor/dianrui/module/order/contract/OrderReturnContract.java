/*
 * Declares the order-return screen's contract: the presenter submits a return request, loads the
 * list of refund causes and looks up express data for an order id, and the view gets one callback
 * for each of these three results.
 */
package com.dravidor.dianrui.module.order.contract;

import com.dravidor.dianrui.model.request.ReturnGoodsRequest;
import com.dravidor.dianrui.model.response.OrderExpressResponse;
import com.dravidor.dianrui.model.response.ReturnGoodsResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface OrderReturnContract {

    interface View extends IView {

        void returnGoodsSuccess();

        void getRefundCauseListSuccess(List<ReturnGoodsResponse> data);

        void getOrderExpressSuccess(List<OrderExpressResponse> response, String orderId);

    }

    interface Presenter extends IPresenter<View> {

        void returnGoods(ReturnGoodsRequest request);

        void getReturnGoodsList();

        void getOrderExpress(String orderId);
    }

}
