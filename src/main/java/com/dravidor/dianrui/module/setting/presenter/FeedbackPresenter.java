/*
 * Presenter for the feedback screen that runs two DataManager requests through BaseSubscriber and
 * passes their subscriptions to addSubscribe. Each request shows the view's loading state first
 * and hides it in both the success and the failure callbacks. On failure, both requests log the
 * error message and show it to the user. A successful load passes the response data list to the
 * view; a successful send shows the server's message and then signals success.
 */
package com.dravidor.dianrui.module.setting.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.SendFeedeckRequest;
import com.dravidor.dianrui.model.response.FeedeckResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.setting.contract.FeedbackContract;

import java.util.List;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    @Inject
    public FeedbackPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }


    @Override
    public void feedeck() {
        // Loading is shown before subscribing, so each callback below must hide it.
        mView.showLoading(null);
        addSubscribe(dataManager.feedeck()
                .subscribe(new BaseSubscriber<BaseResponse<List<FeedeckResponse>>>() {
                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.hideLoading();
                        LogUtils.e(errorMsg);
                        mView.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FeedeckResponse>> result) {
                        mView.hideLoading();
                        // Forwards getData() unchanged, so the view must handle whatever list (or
                        // null) the server returns.
                        mView.feedeckSuccess(result.getData()
                        );
                    }
                }));
    }

    @Override
    public void sendFeedeck(SendFeedeckRequest sendFeedeckRequest) {
        mView.showLoading(null);
        // Both callbacks call mView, so the view must still be attached when the request
        // completes.
        addSubscribe(dataManager.sendFeedeck(sendFeedeckRequest)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        mView.hideLoading();
                        LogUtils.e(errorMsg);
                        mView.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.hideLoading();
                        // The server's message is shown before sendFeedeckSuccess, so the view
                        // sees the message first and then the success signal.
                        mView.showMessage(result.getMessage()
                        );
                        mView.sendFeedeckSuccess();

                    }
                }));
    }
}
