/*
 * Runs the password screen's network requests through the data manager. One request sends an SMS
 * code. Two others submit the same four values, one through forgetPsw and one through forgetPsws.
 * Each request subscribes to an observable and hands its subscription to the base presenter with
 * addSubscribe. The two submit methods show a loading indicator first and hide it in both
 * callbacks, then report saveSucceed(1) or show the failure message.
 */
package com.dravidor.dianrui.module.login.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.login.contract.EditPwdContract;

import javax.inject.Inject;

import rx.Subscription;

public class EditPwdPresenter extends BasePresenter<EditPwdContract.View> implements EditPwdContract.Presenter {

    @Inject
    public EditPwdPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * This method ignores success; a failure is passed to the view as a message. No loading
     * indicator reaches the view for this request.
     */
    @Override
    public void sendSms(String mobile) {
        Subscription rxSubscription = dataManager.sendSms(mobile)
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> response) {

                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                });
        // Registering the subscription puts it in the base presenter's bookkeeping alongside its
        // other requests.
        addSubscribe(rxSubscription);
    }

    @Override
    public void editLoginPwd(String username, String smsCode, String password, String confirmPwd) {
        // The indicator is shown before subscribing so it covers the whole request; both callbacks
        // hide it, so it is not left on screen after either outcome.
        mView.showLoading("保存中...");
        Subscription rxSubscription = dataManager.forgetPsw(username,smsCode,password,confirmPwd)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse  response) {
                        mView.hideLoading();
                            // Success always reports state 1; the response body is not read.
                            mView.saveSucceed(1);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        // A failure is logged and its message shown to the user; the error code is
                        // not used.
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void LoginPwd(String username, String smsCode, String password, String confirmPwd) {
        mView.showLoading("保存中...");
        // The flow matches editLoginPwd except for the data-manager call; the view cannot tell the
        // two apart, since both report state 1.
        Subscription rxSubscription = dataManager.forgetPsws(username,smsCode,password,confirmPwd)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse  response) {
                        mView.hideLoading();
                            mView.saveSucceed(1);
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.showMessage(msg);
                    }
                });
        addSubscribe(rxSubscription);
    }
}
