/*
 * Drives the login screen. It can request an SMS verification code, or log in with a password or
 * with an SMS code through the data manager. Both login paths end in loginSuccess, which passes
 * the token and response to the view, stores the login name, mobile number and login info, and
 * posts a login_success event on the default EventBus. Every request shows a loading indicator
 * with a null title, hides it in both callbacks, and registers its subscription with the base
 * presenter.
 */
package com.dravidor.dianrui.module.login.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.login.contract.LoginContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Inject
    public LoginPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void pswLogin(final String userName, String password) {
        mView.showLoading(null);
        Subscription rxSubscription = dataManager.pswLogin(userName,password)
                .subscribe(new BaseSubscriber<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginResponse> loginBean) {
                        mView.hideLoading();
                        loginSuccess(loginBean,userName);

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


    @Override
    public void sendYzm(String username) {
        mView.showLoading(null);
        Subscription rxSubscription = dataManager.sendSms(username)
                .subscribe(new BaseSubscriber<BaseResponse<CommonCodeResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommonCodeResponse> response) {
                            mView.hideLoading();

                    }
                    @Override
                    public void onFailure(String msg, int code) {
                        // This failure is shown but not logged, unlike the two login failures.
                        mView.hideLoading();
                        mView.showMessage(msg);


                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void smsLogin(final String userName, String code) {
        mView.showLoading(null);
        Subscription rxSubscription = dataManager.smsLogin(userName,code)
                .subscribe(new BaseSubscriber<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginResponse> loginBean) {
                        mView.hideLoading();

                            loginSuccess(loginBean,userName);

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
    /**
     * Expects getData() to be non-null, since the token, mobile and member id are all read from
     * it. The view is told first. Then the login name and mobile are written under key_login_name
     * and key_user_moble, the login info is saved, and the event is posted last.
     */
    private void loginSuccess(BaseResponse<LoginResponse> loginResponse,String userName){
        mView.loginSuccess(loginResponse.getData().getToken(),loginResponse.getData());
        dataManager.setSpString("key_login_name",userName);
        dataManager.setSpString("key_user_moble",loginResponse.getData().getMobile());
        LogUtils.e("userid== "+loginResponse.getData().getMember_id());
        dataManager.saveLoginInfo(loginResponse.getData());

        // Posted after saveLoginInfo has been called, so listeners reacting to login_success run
        // after the login data has been handed over for storage.
        EventBus.getDefault().post(new CommonEvent("login_success"));
    }

}
