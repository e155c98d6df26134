/*
 * Loads one page of follow messages through DataManager and hands the result to the attached view.
 * The subscription is registered through addSubscribe from BasePresenter, and both callbacks call
 * back into mView.
 */
package com.dravidor.dianrui.module.message.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.FollowMessageResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.message.contract.FollowMessageContract;

import javax.inject.Inject;

public class FollowMessagePsenter extends BasePresenter<FollowMessageContract.View> implements   FollowMessageContract.Presenter{

    @Inject
    public FollowMessagePsenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getFollowMessage(int page, boolean isRefresh) {

        // The loading indicator appears only for a non-refresh load, but hideLoading runs on both
        // outcomes, so the view must tolerate a hide without a matching show.
        if (!isRefresh) {
            mView.showLoading(null);
        }

        addSubscribe(dataManager
                .getFollowMessage(page)
                .subscribe(new BaseSubscriber<BaseResponse<FollowMessageResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {

                        mView.hideLoading();

                        LogUtils.e(message);

                        // A failure is reported through the success callback with null data, so
                        // the view must handle a null response; the isRefresh flag is passed back
                        // unchanged.
                        mView.getFollowMessageSuccess(null,isRefresh);

                    }

                    @Override
                    public void onSuccess(BaseResponse<FollowMessageResponse> response) {
                        mView.hideLoading();
                        // The response's data is forwarded as is, and it may itself be null if the
                        // body carries none.
                        mView.getFollowMessageSuccess(response.getData(),isRefresh);

                    }
                }));

    }
}
