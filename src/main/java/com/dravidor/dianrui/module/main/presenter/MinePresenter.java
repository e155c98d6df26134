/*
 * Loads the header data of the personal page through DataManager and hands it to the view. A
 * loading indicator is shown before the request and hidden in both outcomes, and the view callback
 * runs in both cases too.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyTopInfoResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.main.contract.MineContract;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    @Inject
    public MinePresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMyTopInfo() {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyTopInfo().subscribe(new BaseSubscriber<BaseResponse<MyTopInfoResponse>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
                // Failure still calls the callback, with null, after showing the message, so the
                // view must accept null here.
                mView.getMyTopInfoSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<MyTopInfoResponse> data) {
                // Success passes data.getData() as is, with no check of its contents.
                mView.hideLoading();
                mView.getMyTopInfoSuccess(data.getData());
            }
        }));
    }
}
