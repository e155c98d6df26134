/*
 * Drives the my-order screen: it loads the bought, sold and returned order lists page by page,
 * runs order actions such as delete, cancel, confirm receipt, ship, edit price or freight and push
 * a message, and checks or matches the payment password. Each method shows the loading state,
 * subscribes to one DataManager call and hides loading first in both callbacks before reporting.
 * Order actions show the server message and, only on success, post an EventBus event through
 * refreshOrderList; on failure they only show the message.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.common.event.OrderCheckFragmentEvent;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.OrderExpressResponse;
import com.dravidor.dianrui.model.response.OrderListResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.order.contract.MyOrderContract;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    private String orderType = "";

    @Inject
    public MyOrderPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }


    /**
     * Loads one page of bought orders; page and pageSize go straight into the request, and
     * isRefresh is only carried through unchanged to the view callback.
     */
    @Override
    public void getOrderListBuy(boolean isRefresh, int page, int pageSize) {
        mView.showLoading(null);
        addSubscribe(dataManager.getOrderListBuy(page, pageSize)
                .subscribe(new BaseSubscriber<BaseResponse<OrderListResponse>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        // A failed load hands null data to the view and shows no error text, so
                        // the view must handle a null response itself.
                        mView.getOrderListSuccess(isRefresh, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderListResponse> data) {
                        mView.hideLoading();
                        mView.getOrderListSuccess(isRefresh, data.getData());
                    }
                }));
    }


    /**
     * Same flow as getOrderListBuy, but for sold orders; all three list loaders feed the same
     * getOrderListSuccess callback, so the view must keep track of which list it asked for.
     */
    @Override
    public void getOrderListSale(boolean isRefresh, int page, int pageSize) {
        mView.showLoading(null);
        addSubscribe(dataManager.getOrderListSale(page, pageSize)
                .subscribe(new BaseSubscriber<BaseResponse<OrderListResponse>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        // As with the buy list, failure yields null data and no message.
                        mView.getOrderListSuccess(isRefresh, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderListResponse> data) {
                        mView.hideLoading();
                        mView.getOrderListSuccess(isRefresh, data.getData());
                    }
                }));
    }


    /**
     * Returned-order list, with the same shape and null-on-failure rule as the other two loaders.
     */
    @Override
    public void getOrderListTuihuo(boolean isRefresh, int page, int pageSize) {
        mView.showLoading(null);
        addSubscribe(dataManager.getOrderListTuihuo(page, pageSize)
                .subscribe(new BaseSubscriber<BaseResponse<OrderListResponse>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.getOrderListSuccess(isRefresh, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderListResponse> data) {
                        mView.hideLoading();
                        mView.getOrderListSuccess(isRefresh, data.getData());
                    }
                }));
    }


    /**
     * Sends deleteExpend for orderId; on success the server message is shown and refreshOrderList
     * posts the reload event, while on failure the message is shown and no event is posted.
     */
    @Override
    public void deleteExpend(String orderId) {
        mView.showLoading(null);
        addSubscribe(dataManager.deleteExpend(orderId)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        // The event is posted only on success, after the loading state has been
                        // cleared and the message shown.
                        refreshOrderList();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }


    /**
     * Same flow as deleteExpend, but calls delIncome.
     */
    @Override
    public void delIncome(String orderId) {
        mView.showLoading(null);
        addSubscribe(dataManager.delIncome(orderId)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        refreshOrderList();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }

    /**
     * Cancels orderId using the action pattern: message plus refresh event on success, message
     * alone on failure.
     */
    @Override
    public void cancelOrder(String orderId) {
        mView.showLoading(null);
        addSubscribe(dataManager.cancelOrder(orderId)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        refreshOrderList();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }


    /**
     * Sends confirmShouhuo for orderId with the same success and failure handling as cancelOrder.
     */
    @Override
    public void confirmShouhuo(String orderId) {
        mView.showLoading(null);
        addSubscribe(dataManager.confirmShouhuo(orderId)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        refreshOrderList();
                    }

                    // On failure the error is logged and the message is shown in the view.
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }


    /**
     * Asks whether a payment password is set. Only a success reaches payPswExistenceSuccess, so on
     * failure the view gets a message but no callback and must not wait for one.
     */
    @Override
    public void payPswExistence() {
        mView.showLoading(null);
        addSubscribe(dataManager.payPswExistence()
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> data) {
                        mView.hideLoading();
                        mView.payPswExistenceSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        mView.showMessage(msg);
                        LogUtils.e(msg);
                    }
                }));
    }


    /**
     * Checks payPsw against the server. Unlike payPswExistence, both branches show a message and
     * both call matchPayPswSuccess, with null data on failure, so the view has to treat null as a
     * failed match.
     */
    @Override
    public void matchPayPsw(String payPsw) {
        mView.showLoading(null);
        addSubscribe(dataManager.matchPayPsw(payPsw)
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> data) {
                        mView.hideLoading();
                        // The server's message is shown even on success, before the result is
                        // handed over.
                        mView.showMessage(data.getMessage());
                        mView.matchPayPswSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        mView.showMessage(msg);
                        LogUtils.e(msg);
                        mView.matchPayPswSuccess(null);
                    }
                }));
    }


    /**
     * Passes the express company and number for orderId in that order and unchanged; the contract
     * names the same two positions expressCode and expressNumber.
     */
    @Override
    public void confirmFahuo(String orderId, String expressCompany, String expressNo) {
        mView.showLoading(null);
        addSubscribe(dataManager.confirmFahuo(orderId, expressCompany, expressNo)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        refreshOrderList();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }


    /**
     * orderId, freight, price, profit and remark go to dataManager.editPrice in that order;
     * success shows the message and posts the refresh event.
     */
    @Override
    public void editPrice(String orderId, String freight, String price, String profit, String remark) {
        mView.showLoading(null);
        addSubscribe(dataManager.editPrice(orderId, freight, price, profit, remark)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        refreshOrderList();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }


    /**
     * Values are forwarded positionally to dataManager.editFreight. The parameter names here are
     * in a different order from the contract's (price, profit, freight), so only position decides
     * which value the request receives, and callers must follow the order that DataManager
     * expects.
     */
    @Override
    public void editFreight(String orderId, String freight, String price, String profit, String remark) {
        mView.showLoading(null);
        addSubscribe(dataManager.editFreight(orderId, freight, price, profit, remark)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        refreshOrderList();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }


    /**
     * Sends userId, name, orderNumber and trackingNumber unchanged; a success also posts the
     * refresh event, like the order actions do.
     */
    @Override
    public void pushMessage(String userId, String name, String orderNumber, String trackingNumber) {
        mView.showLoading(null);
        addSubscribe(dataManager.pushMessage(userId, name, orderNumber, trackingNumber)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.hideLoading();
                        mView.showMessage(data.getMessage());
                        refreshOrderList();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }


    /**
     * Loads the express list; orderId is not part of the request and is only handed back with the
     * result to getOrderExpressSuccess.
     */
    @Override
    public void getOrderExpress(int orderId) {
        mView.showLoading(null);
        addSubscribe(dataManager.getOrderExpress()
                .subscribe(new BaseSubscriber<BaseResponse<List<OrderExpressResponse>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<OrderExpressResponse>> data) {
                        mView.hideLoading();
                        mView.getOrderExpressSuccess(data.getData(), orderId);
                    }

                    // Failure shows the message but makes no view callback.
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                }));
    }

    /**
     * Posts an OrderCheckFragmentEvent on the default EventBus carrying
     * MyOrderActivity.fragemntPosition as read at posting time; this presenter keeps no state for
     * it, and whatever subscribes decides what to reload. It is package-private, so only this
     * package can trigger it.
     */
    void refreshOrderList() {
        EventBus.getDefault().post(new OrderCheckFragmentEvent(MyOrderActivity.fragemntPosition));
    }
}
