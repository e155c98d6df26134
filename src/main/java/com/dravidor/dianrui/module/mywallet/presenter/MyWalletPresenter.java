/*
 * Loads the wallet summary for the wallet view. getMyWalletInfo shows a loading indicator and
 * subscribes to DataManager's wallet request. On either outcome it hides the indicator before
 * passing the data or the error message to the view. The view must already be attached as mView,
 * because both the call and its callbacks use it.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyWalletResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mywallet.contract.MyWalletContract;

import javax.inject.Inject;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    @Inject
    public MyWalletPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getMyWalletInfo() {
        // The indicator opens before subscribing, so each callback below has a matching
        // hideLoading that closes it.
        mView.showLoading(null);
        addSubscribe(dataManager.getMyWalletInfo()
                .subscribe(new BaseSubscriber<BaseResponse<MyWalletResponse>>() {

                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        mView.showMessage(message);
                        LogUtils.e(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyWalletResponse> response) {
                        mView.hideLoading();
                        mView.getMyWalletInfoSuccess(response.getData());
                    }
                }));

    }
}
