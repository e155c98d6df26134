/*
 * Drives the return-goods screen through three requests: the list of return reasons, submitting a
 * return, and the express list. Each method shows the view's loading indicator, starts one
 * DataManager call and passes the subscription to addSubscribe. Both callbacks hide the loading
 * indicator before anything else. A failure is logged and shown as a message, while a success
 * hands the response data to the matching view callback. Every path uses mView at once, so a view
 * has to be attached before any method is called.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.ReturnGoodsRequest;
import com.dravidor.dianrui.model.response.OrderExpressResponse;
import com.dravidor.dianrui.model.response.ReturnGoodsResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.order.contract.OrderReturnContract;

import java.util.List;

import javax.inject.Inject;

public class OrderReturnPresenter extends BasePresenter<OrderReturnContract.View> implements OrderReturnContract.Presenter {

    @Inject
    public OrderReturnPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getReturnGoodsList() {
        mView.showLoading(null);
        // The response's data list is handed to getRefundCauseListSuccess unchanged, so an empty
        // or null list reaches the view as is.
        addSubscribe(dataManager.getReturnGoodsList().subscribe(new BaseSubscriber<BaseResponse<List<ReturnGoodsResponse>>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                mView.showMessage(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<ReturnGoodsResponse>> returnGoodsResponseBaseResponse) {
                mView.hideLoading();
                mView.getRefundCauseListSuccess(returnGoodsResponseBaseResponse.getData());
            }
        }));
    }

    @Override
    public void returnGoods(ReturnGoodsRequest request) {
        mView.showLoading(null);
        // The raw BaseResponse is used because only the outcome matters here; its data is never
        // read.
        addSubscribe(dataManager.returnGoods(request).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                mView.showMessage(message);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();
                // returnGoodsSuccess takes no argument, so the view learns only that the request
                // succeeded.
                mView.returnGoodsSuccess();
            }
        }));
    }

    @Override
    public void getOrderExpress(String orderId) {
        mView.showLoading(null);
        // orderId is not sent with this request; the callback captures it and passes it back to
        // the view together with the express list.
        addSubscribe(dataManager.getOrderExpress().subscribe(new BaseSubscriber<BaseResponse<List<OrderExpressResponse>>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                mView.showMessage(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<OrderExpressResponse>> listBaseResponse) {
                mView.hideLoading();
                mView.getOrderExpressSuccess(listBaseResponse.getData(),orderId);
            }
        }));
    }
}
