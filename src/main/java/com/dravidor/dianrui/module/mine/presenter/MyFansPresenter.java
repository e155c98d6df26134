/*
 * Loads the user's follower and following lists page by page and follows or unfollows a user. Each
 * method shows a loading indicator, subscribes to a DataManager request through addSubscribe, and
 * hides the indicator first in each callback. Both list requests report to the same getDataSuccess
 * callback, so the view cannot tell from the callback which list arrived. A view must be attached
 * before any call, as mView is used at once.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyFansResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.MyFansContract;

import javax.inject.Inject;

public class MyFansPresenter extends BasePresenter<MyFansContract.View> implements MyFansContract.Presenter {

    @Inject
    public MyFansPresenter(Activity mActivity, DataManager manager) {
        super(mActivity, manager);
    }

    /**
     * Only the page number goes to the server; isRefresh is passed back with the data so the view
     * can choose between replacing and extending its list.
     */
    @Override
    public void getMyFansList(boolean isRefresh, int type, int page) {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyFansList(page).subscribe(new BaseSubscriber<BaseResponse<MyFansResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                // For both list loads a failure only hides the indicator and logs; the view gets
                // no message and no list callback.
                mView.hideLoading();
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<MyFansResponse> baseResponse) {
                mView.hideLoading();
                mView.getDataSuccess(isRefresh, baseResponse.getData());
            }
        }));
    }

    @Override
    public void getMyAttentionList(boolean isRefresh, int type, int page) {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyAttentionList(page).subscribe(new BaseSubscriber<BaseResponse<MyFansResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<MyFansResponse> baseResponse) {
                mView.hideLoading();
                mView.getDataSuccess(isRefresh, baseResponse.getData());
            }
        }));
    }

    /**
     * Sends the user id and type to DataManager.attention; the response is untyped because only
     * its message is read.
     */
    @Override
    public void attention(String id, int type) {
        mView.showLoading(null);
        addSubscribe(dataManager.attention(id, type).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                LogUtils.e(msg);
                mView.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();
                // The server's message is shown before attentionSuccess is called, so the view
                // learns the outcome in that order.
                mView.showMessage(baseResponse.getMessage());
                mView.attentionSuccess();
            }
        }));
    }
}
