/*
 * Loads the wallet's fund records for a given month from DataManager and hands the list to the
 * view. A loading indicator is shown while the request runs, and the error message is shown if it
 * fails.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.RecordMoneyResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mywallet.contract.MyWalletFlowingWaterContract;

import java.util.List;

import javax.inject.Inject;

public class MyWalletFlowingWaterPresenter extends BasePresenter<MyWalletFlowingWaterContract.View> implements MyWalletFlowingWaterContract.Presenter {
    @Inject
    public MyWalletFlowingWaterPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getRecordMoney(String month) {

        // The month string is passed on unchanged; no format check happens here.
        mView.showLoading(null);
        addSubscribe(dataManager.getRecordMoney(month)
                .subscribe(new BaseSubscriber<BaseResponse<List<RecordMoneyResponse>>>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        // On failure the view gets a message but getRecordMoneySuccess is not
                        // called, so it receives no list for this month.
                        mView.showMessage(message);
                        LogUtils.e(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecordMoneyResponse>> baseResponse) {
                        mView.hideLoading();
                        // The list goes to the view exactly as getData() returns it, with no null
                        // or empty check here.
                        mView.getRecordMoneySuccess(baseResponse.getData());
                    }
                })
        );
    }
}
