/*
 * Sends a bank card binding request through DataManager and drives the view around it: a loading
 * indicator while the request runs, then either the error message or the success callback.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mywallet.contract.BankCardAddContract;

import javax.inject.Inject;

public class BankCardAddPresenter extends BasePresenter<BankCardAddContract.View> implements BankCardAddContract.Presenter {
    @Inject
    public BankCardAddPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void bindBankCard(String real_name, String bank_name, String bank_value) {

        // Both subscriber callbacks below hide this indicator again before reporting anything to
        // the view.
        mView.showLoading(null);
        addSubscribe(
                dataManager.bindBankCard(real_name, bank_name, bank_value)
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
                                mView.bindBankCardSuccess();
                            }
                        })
        );
    }
}
