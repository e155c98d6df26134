/*
 * Pairs the my-order screen's view with its presenter. Presenter calls start a request for one of
 * three order lists, for an order action, for express data or for a payment-password check. List,
 * express and password results come back through the view callbacks, while order actions have no
 * callback of their own here.
 */
package com.dravidor.dianrui.module.order.contract;

import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.OrderExpressResponse;
import com.dravidor.dianrui.model.response.OrderListResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface MyOrderContract {

    interface View extends IView {
        /**
         * isRefresh is echoed back from the presenter call that started the load; object is null
         * when the presenter's request failed.
         */
        void getOrderListSuccess(boolean isRefresh, OrderListResponse object);

        void matchPayPswSuccess(CommonCodeResponse response);

        void payPswExistenceSuccess(CommonCodeResponse response);

        /**
         * orderId is returned unchanged from the presenter's getOrderExpress call, next to the
         * list.
         */
        void getOrderExpressSuccess(List<OrderExpressResponse> response, int orderId);

        void deleteOrderSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getOrderListBuy(boolean isRefresh, int page, int pageSize);

        void getOrderListSale(boolean isRefresh, int page, int pageSize);

        void getOrderListTuihuo(boolean isRefresh, int page, int pageSize);

        void deleteExpend(String id);

        void delIncome(String id);

        void cancelOrder(String orderId);

        void confirmShouhuo(String orderId);

        void payPswExistence();

        void matchPayPsw(String payPsw);

        void confirmFahuo(String orderId, String expressCode, String expressNumber);

        void editPrice(String orderId, String freight, String price, String profit, String remark);

        void editFreight(String orderId, String price, String profit, String freight, String remark);

        void pushMessage(String userId, String name, String orderNumber, String trackingNumber);

        void getOrderExpress(int orderId);
    }

}
