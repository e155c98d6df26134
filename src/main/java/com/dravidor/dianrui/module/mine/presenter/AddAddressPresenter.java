/*
 * Sends an edited address to the server through DataManager and drives the view's loading
 * indicator and success callback around that single request.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.AddAddressContract;

import java.util.Map;

import javax.inject.Inject;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.View> implements AddAddressContract.Presenter {
    @Inject
    public AddAddressPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity,dataManager);
    }


    @Override
    public void editAddress(Map<String, String> param) {
        // Loading is shown before subscribing and hidden in both callbacks, so the indicator is
        // cleared whichever way the request ends.
        mView.showLoading(null);
        // The subscription is handed to addSubscribe from the base presenter.
        addSubscribe(dataManager.editAddress(param).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                ToastUtils.showToast(message );
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();
                mView.saveAddressSuccess();
            }
        }));
    }
}
