/*
 * Drives the user and company authentication screens by turning view requests into DataManager
 * calls. Each of the four methods shows a loading indicator, subscribes to the matching request
 * and hands the subscription to addSubscribe. Every callback hides the indicator first. On failure
 * it then shows and logs the message; on success it passes the response data to a view callback. A
 * view must be attached before any call, because mView is used at once; the two submit methods
 * report through the same success callbacks as the two reads.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.AuthCompanyResponse;
import com.dravidor.dianrui.model.response.UserAuthResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.MyAuthContract;

import javax.inject.Inject;

public class MyAuthPresenter extends BasePresenter<MyAuthContract.View> implements MyAuthContract.Presenter {

    @Inject
    public MyAuthPresenter(Activity mActivity, DataManager manager) {
        super(mActivity, manager);
    }

    /**
     * Reads the current user authentication record; its data goes to getUserAuthSuccess, and the
     * error code in onFailure is not used.
     */
    @Override
    public void getUserAuth() {
        mView.showLoading(null);
        addSubscribe(dataManager.getUserAuth().subscribe(new BaseSubscriber<BaseResponse<UserAuthResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<UserAuthResponse> baseResponse) {
                mView.hideLoading();
                mView.getUserAuthSuccess(baseResponse.getData());
            }
        }));

    }

    /**
     * Passes the two images and the two further strings to DataManager.setUserAuth in the order
     * given; the UserAuthResponse the server returns goes to getUserAuthSuccess, so after a submit
     * the view redraws just as it does after a read.
     */
    @Override
    public void setUserAuth(String image1, String image2, String huzhao, String medicalLic) {
        mView.showLoading(null);
        addSubscribe(dataManager.setUserAuth(image1,image2,huzhao,medicalLic).subscribe(new BaseSubscriber<BaseResponse<UserAuthResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<UserAuthResponse> baseResponse) {
                mView.hideLoading();
                mView.getUserAuthSuccess(baseResponse.getData());
            }
        }));
    }

    /**
     * Reads the company authentication record and, on success, hands its data to
     * getAuthCompanySuccess.
     */
    @Override
    public void getAuthCompany() {
        mView.showLoading(null);
        addSubscribe(dataManager.getAuthCompany().subscribe(new BaseSubscriber<BaseResponse<AuthCompanyResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<AuthCompanyResponse> baseResponse) {
                mView.hideLoading();
                mView.getAuthCompanySuccess(baseResponse.getData());
            }
        }));
    }

    /**
     * Sends both images, the address string and the name to setAuthCompany in that order; the
     * returned AuthCompanyResponse reaches the view through getAuthCompanySuccess, the same path
     * getAuthCompany uses.
     */
    @Override
    public void setAuthCompany(String image1, String image2, String address8Str, String name) {
        mView.showLoading(null);
        addSubscribe(dataManager.setAuthCompany(image1,image2,address8Str,name).subscribe(new BaseSubscriber<BaseResponse<AuthCompanyResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<AuthCompanyResponse> baseResponse) {
                mView.hideLoading();
                mView.getAuthCompanySuccess(baseResponse.getData());
            }
        }));
    }
}
