/*
 * Submits a confirmed order through DataManager and reports the outcome to the view, showing a
 * loading state while the request runs. Success and failure both end in submitOrderSuccess, so the
 * view decides what to do from the status code and whether the data is null.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.SubmitOrderResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.order.contract.ConfirmOrderContract;

import javax.inject.Inject;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {


    @Inject
    public ConfirmOrderPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }


    /**
     * The four strings go to dataManager.submitOrder positionally, in the order received; mView is
     * dereferenced at once, so the view must already be set.
     */
    @Override
    public void submitOrder(String couponId, String consignId, String freightType, String orderDetails) {

        mView.showLoading(null);
        addSubscribe(
                dataManager.submitOrder(couponId, consignId, freightType, orderDetails)
                        .subscribe(new BaseSubscriber<BaseResponse<SubmitOrderResponse>>() {
                            @Override
                            public void onFailure(String msg, int code) {
                                LogUtils.e("ConfirmOrderPresenter - 提交订单失败 " + code);
                                mView.hideLoading();
                                LogUtils.e(msg);
                                mView.showMessage(msg);
                                // Failure reuses the success callback with the error code and null
                                // data, so the view's handler has to cope with a null response.
                                mView.submitOrderSuccess(code, null);
                            }

                            @Override
                            public void onSuccess(BaseResponse<SubmitOrderResponse> data) {
                                LogUtils.e("ConfirmOrderPresenter - 提交订单成功");
                                mView.hideLoading();
                                mView.submitOrderSuccess(data.getStatus(), data.getData());
                            }
                        }));
    }
}
