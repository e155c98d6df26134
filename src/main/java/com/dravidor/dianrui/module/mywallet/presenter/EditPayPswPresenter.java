/*
 * Drives the payment password flows: requesting an SMS code, and setPayPsw, forgetPayPsw and
 * savePayPsw. Each method shows a loading indicator and sends one DataManager request. Both
 * callbacks hide the indicator. On success the server's message is shown before the view's result
 * callback is called.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mywallet.contract.EditPayPswContract;

import javax.inject.Inject;

public class EditPayPswPresenter extends BasePresenter<EditPayPswContract.View> implements EditPayPswContract.Presenter {
    @Inject
    public EditPayPswPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void sendYzm(String mobile) {

        mView.showLoading(null);
        // The phone number is forwarded unchanged; the returned code reaches the view only when
        // the request succeeds.
        addSubscribe(dataManager.sendSms(mobile)
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> baseResponse) {
                        mView.hideLoading();
                        mView.showMessage(baseResponse.getMessage());
                        // This line expects the success response to carry a non-null
                        // CommonCodeResponse, since getCode() is called on it directly.
                        mView.getSMS(baseResponse.getData().getCode());
                    }
                })
        );
    }


    @Override
    public void setPayPsw(String newPassword, String rePayPassword) {

        mView.showLoading(null);
        // The new password and its repeat are sent as given; neither value is compared or checked
        // here before the request.
        addSubscribe(dataManager.setPayPsw(newPassword, rePayPassword)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        mView.showMessage(baseResponse.getMessage());
                        mView.editSuccess();
                    }
                }));
    }

    @Override
    public void forgetPayPsw(String mobile, String code, String password) {

        mView.showLoading(null);
        // Mobile, SMS code and new password go out in one request; the code is not checked locally
        // against the value getSMS delivered.
        addSubscribe(dataManager.forgetPayPsw(mobile, code, password)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        mView.showMessage(baseResponse.getMessage());
                        mView.editSuccess();
                    }
                })
        );
    }

    @Override
    public void savePayPsw(String newPassword, String rePayPassword) {

        mView.showLoading(null);
        // Follows the same flow as setPayPsw, with dataManager.savePayPsw as the request and
        // setSuccess as the view callback.
        addSubscribe(dataManager.savePayPsw(newPassword, rePayPassword)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        mView.showMessage(baseResponse.getMessage());
                        mView.setSuccess();

                    }
                })
        );
    }
}
