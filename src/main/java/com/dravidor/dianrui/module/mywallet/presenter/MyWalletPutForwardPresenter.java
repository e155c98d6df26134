/*
 * Backs the MyWalletPutForwardContract view with DataManager requests: the default bank card,
 * payment-password checks, Draw, and putForwardForBankCard. Every method follows one shape: it
 * shows loading, subscribes through addSubscribe with a BaseSubscriber, and hides loading in both
 * callbacks before passing the result on. Some failure paths call a view success callback with
 * null, so view code must treat a null argument as the failed case. The wx methods send the same
 * requests as their plain counterparts and differ in which view callback receives a successful
 * result.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.BankDefaultResponse;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mywallet.contract.MyWalletPutForwardContract;

import javax.inject.Inject;

public class MyWalletPutForwardPresenter extends BasePresenter<MyWalletPutForwardContract.View> implements MyWalletPutForwardContract.Presenter {
    @Inject
    public MyWalletPutForwardPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getBankDefault() {
        mView.showLoading(null);
        addSubscribe(dataManager.getBankDefault()
                .subscribe(new BaseSubscriber<BaseResponse<BankDefaultResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                        // Null goes through the success callback on failure, so the view hears
                        // back on both outcomes and must handle a missing BankDefaultResponse.
                        mView.getBankDefaultSuccess(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BankDefaultResponse> response) {
                        mView.hideLoading();
                        mView.getBankDefaultSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void matchPayPsw(String psw) {
        mView.showLoading(null);
        addSubscribe(dataManager.matchPayPsw(psw)
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        mView.showMessage(message);
                        LogUtils.e(message);
                        // Failure reports null through the same callback as success. The view
                        // learns the check has ended even though no CommonCodeResponse is
                        // available.
                        mView.matchPayPswSuccess(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> response) {
                        mView.hideLoading();
                        // The server's message is shown on success too, before the data is passed
                        // on.
                        mView.showMessage(response.getMessage());
                        mView.matchPayPswSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void wxmatchPayPsw(String psw) {
        mView.showLoading(null);
        // Sends the same matchPayPsw request as the method above. On success the data goes to
        // wxmatchPayPswSuccess instead of matchPayPswSuccess.
        addSubscribe(dataManager.matchPayPsw(psw)
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        mView.showMessage(message);
                        LogUtils.e(message);
                        mView.matchPayPswSuccess(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> response) {
                        mView.hideLoading();
                        mView.showMessage(response.getMessage());
                        mView.wxmatchPayPswSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void payPswExistence() {
        mView.showLoading(null);
        addSubscribe(dataManager.payPswExistence()
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    // Unlike getBankDefault, a failure here only shows the message and makes no
                    // view callback, so the view gets no result on this path.
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        mView.showMessage(message);
                        LogUtils.e(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> response) {
                        mView.hideLoading();
                        mView.payPswExistenceSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void wxpayPswExistence() {
        mView.showLoading(null);
        // Same payPswExistence request as above. The successful result goes to
        // payWxPswExistenceSuccess instead.
        addSubscribe(dataManager.payPswExistence()
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        mView.showMessage(message);
                        LogUtils.e(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> response) {
                        mView.hideLoading();
                        mView.payWxPswExistenceSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void Draw(String value1, String value2, String value3, String value4, String value5, String value6) {
        mView.showLoading(null);
        // The six arguments pass to DataManager.Draw unchanged and in order, so their order must
        // match that method's parameters.
        addSubscribe(dataManager.Draw(value1, value2, value3, value4, value5, value6)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.hideLoading();
                        // On success the server message is both shown and passed to
                        // withDrawSuccess, so the view receives the same text twice.
                        mView.showMessage(response.getMessage());
                        mView.withDrawSuccess(response.getMessage());
                    }
                }));
    }

    @Override
    public void putForwardForBankCard(String value1, String value2, String value3) {
        mView.showLoading(null);
        // The three values are passed on in order. BaseResponse is used raw because no payload is
        // read on success.
        addSubscribe(dataManager.putForwardForBankCard(value1, value2, value3)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.hideLoading();
                        // Success carries no data; only the fact that the request succeeded
                        // reaches the view.
                        mView.putForwardForBankCardSuccess();
                    }
                }));
    }
}
