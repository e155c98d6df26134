/*
 * Backs the payment step of an order with four requests: wallet info, payment, whether a payment
 * password exists, and matching a password. Each method shows loading, subscribes to one
 * DataManager call through addSubscribe, and hides loading first in both callbacks. payment and
 * matchPayPsw also call their success callback with null when they fail. The view must therefore
 * treat null as the failed case in those two callbacks. getMyWalletInfo and payPswExistence only
 * show the error message on failure.
 */
package com.dravidor.dianrui.module.order.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.MyWalletResponse;
import com.dravidor.dianrui.model.response.PayResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.order.contract.SubmitOrderContract;

import javax.inject.Inject;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {
    @Inject
    public SubmitOrderPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMyWalletInfo() {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyWalletInfo().subscribe(new BaseSubscriber<BaseResponse<MyWalletResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                mView.showMessage(message);
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(BaseResponse<MyWalletResponse> walletResponseBaseResponse) {
                mView.hideLoading();
                mView.getMyWalletInfoSuccess(walletResponseBaseResponse.getData());
            }
        }));
    }

    /**
     * All four values are forwarded as strings exactly as given; nothing is checked or converted
     * here.
     */
    @Override
    public void payment(String orderId, String price, String shopId, String type) {
        mView.showLoading(null);
        addSubscribe(dataManager.payment(orderId, price, shopId, type).subscribe(new BaseSubscriber<BaseResponse<PayResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                mView.showMessage(message);
                // On failure the view hears through paymentSuccess too, with null data, after the
                // error message has been shown.
                mView.paymentSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<PayResponse> payResponseBaseResponse) {
                mView.hideLoading();
                // getData() is forwarded unchecked, so a successful response without data also
                // reaches the view as null.
                mView.paymentSuccess(payResponseBaseResponse.getData());
            }
        }));
    }

    @Override
    public void payPswExistence() {
        mView.showLoading(null);
        addSubscribe(dataManager.payPswExistence().subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                mView.showMessage(message);
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(BaseResponse<CommonCodeResponse> commonCodeResponseBaseResponse) {
                mView.hideLoading();
                // The CommonCodeResponse is passed through without being inspected; the view
                // decides what its code means.
                mView.payPswExistenceSuccess(commonCodeResponseBaseResponse.getData());
            }
        }));
    }

    @Override
    public void matchPayPsw(String psw) {
        mView.showLoading(null);
        addSubscribe(dataManager.matchPayPsw(psw).subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                mView.showMessage(message);
                LogUtils.e(message);
                // As with payment, a failed match is reported through matchPayPswSuccess with
                // null.
                mView.matchPayPswSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<CommonCodeResponse> baseResponse) {
                mView.hideLoading();
                // On success the server's message is shown first, and then the data goes to
                // matchPayPswSuccess.
                mView.showMessage(baseResponse.getMessage());
                mView.matchPayPswSuccess(baseResponse.getData());
            }
        }));
    }
}
