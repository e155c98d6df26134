/*
 * Loads and saves the current user's profile through DataManager for the profile editing view.
 * Both requests show the loading indicator first and hide it in either callback. Failures go to
 * the view's showMessage as well as to the log, and successes reach the view through their own
 * callbacks.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyInfoResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.EidtUserInfoContract;

import java.util.Map;

import javax.inject.Inject;

public class EidtUserInfoPresenter extends BasePresenter<EidtUserInfoContract.View> implements EidtUserInfoContract.Presenter {
    @Inject
    public EidtUserInfoPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }


    @Override
    public void getMyInfo() {
        // No label is passed here, unlike the save below, which passes a fixed one.
        mView.showLoading(null);
        addSubscribe(dataManager.getMyInfo().subscribe(new BaseSubscriber<BaseResponse<MyInfoResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                mView.showMessage(message);
            }

            @Override
            public void onSuccess(BaseResponse<MyInfoResponse> baseResponse) {
                mView.hideLoading();
                // The data is handed to the view without a null check.
                mView.getMyInfoSuccess(baseResponse.getData());
            }
        }));
    }

    @Override
    public void changeUserInfo(Map<String, String> map) {
        // The map goes to setUserInfo unchanged, so the keys the server expects must already be
        // set by the caller.
        mView.showLoading("保存中");
        addSubscribe(dataManager.setUserInfo(map).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                mView.showMessage(message);
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();
                mView.changeUserInfoSuccess();
            }
        }));
    }
}
