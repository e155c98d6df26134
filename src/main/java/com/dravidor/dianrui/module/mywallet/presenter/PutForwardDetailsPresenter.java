/*
 * Loads one page of put-forward records through DataManager.getPutForwardList. Both successes and
 * failures are reported through getPutForwardListSuccess, together with the isRefresh flag. The
 * flag is passed back so the view can tell which kind of load the result belongs to.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.PutForwardResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mywallet.contract.PutForwardDetailsContract;

import javax.inject.Inject;

public class PutForwardDetailsPresenter extends BasePresenter<PutForwardDetailsContract.View> implements PutForwardDetailsContract.Presenter {

    @Inject
    public PutForwardDetailsPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getPutForwardList(boolean isRefresh, int page) {
        // A refresh skips the loading indicator, but hideLoading still runs in both callbacks, so
        // hideLoading must be harmless when nothing is shown.
        if (!isRefresh) {
            mView.showLoading(null);
        }
        addSubscribe(dataManager.getPutForwardList(page)
                .subscribe(new BaseSubscriber<BaseResponse<PutForwardResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        // Failure shows no message here; the view gets null and must treat it as a
                        // failed page.
                        mView.getPutForwardListSuccess(isRefresh, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PutForwardResponse> response) {
                        mView.hideLoading();
                        mView.getPutForwardListSuccess(isRefresh, response.getData());
                    }
                }));

    }
}
