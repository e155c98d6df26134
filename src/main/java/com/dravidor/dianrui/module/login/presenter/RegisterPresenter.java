/*
 * Handles the registration screen's requests: it asks the data manager to send an SMS code and to
 * register with a phone number, code and password. Each call shows a loading indicator with a null
 * title, hides it in both callbacks, and passes success or the failure message to the view. Each
 * subscription is registered with the base presenter.
 */
package com.dravidor.dianrui.module.login.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.RegisterResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.login.contract.RegisterContract;

import javax.inject.Inject;

import rx.Subscription;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    @Inject
    public RegisterPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void sendYzm(String mobile) {

        mView.showLoading(null);
        Subscription rxSubscription = dataManager.sendSms(mobile)
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> response) {
                            mView.hideLoading();
                            // The code from the response data goes to the view through getSMS, so
                            // getData() must be non-null on success.
                            mView.getSMS(response.getData().getCode());

                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        // The failure message is shown without logging, and the error code is not
                        // used.
                        mView.hideLoading();

                        mView.showMessage(msg);


                    }
                });
        addSubscribe(rxSubscription);


    }

    @Override
    public void register(String username, String smsCode, String password) {

        mView.showLoading(null);
        Subscription rxSubscription = dataManager.register(username,smsCode,password)
                .subscribe(new BaseSubscriber<BaseResponse<RegisterResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse< RegisterResponse> loginBean) {
                        mView.hideLoading();
                        // The RegisterResponse body is ignored; the view learns only that
                        // registration succeeded.
                        mView.registerSuccess();

                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();

                        mView.showMessage(msg);


                    }
                });


        addSubscribe(rxSubscription);
    }
}
