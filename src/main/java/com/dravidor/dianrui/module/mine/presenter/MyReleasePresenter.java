/*
 * Backs the screen listing the user's own posts: it loads them by type and page, edits a post's
 * price and deletes a post. Each action shows a loading indicator, subscribes to a DataManager
 * request through addSubscribe, and hides the indicator first in each callback. A view must be
 * attached before any call, since mView is used at once.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.PubishEditRequest;
import com.dravidor.dianrui.model.response.MyReleaseResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.MyReleaseContract;

import javax.inject.Inject;

public class MyReleasePresenter extends BasePresenter<MyReleaseContract.View> implements MyReleaseContract.Presenter {

    @Inject
    public MyReleasePresenter(Activity mActivity, DataManager manager) {
        super(mActivity, manager);
    }

    /**
     * Sends type and pageSize to getMyRelease; type and isRefresh are echoed back to the view so
     * it can route the result to the right list.
     */
    @Override
    public void getMyRelease(boolean isRefresh, int type, int pageSize) {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyRelease(type, pageSize).subscribe(new BaseSubscriber<BaseResponse<MyReleaseResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                // On failure the success callback is still called, with null data, so the view can
                // end its loading state for that type; the message is only logged.
                mView.getMyReleaseSuccess(isRefresh, type, null);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<MyReleaseResponse> baseResponse) {
                mView.hideLoading();
                mView.getMyReleaseSuccess(isRefresh, type, baseResponse.getData());
            }
        }));
    }

    /**
     * The whole request object goes to EditGoods; on success only the server's message reaches the
     * view, through priceModifySuccess.
     */
    @Override
    public void priceModifyGoods(PubishEditRequest request) {
        mView.showLoading(null);
        addSubscribe(dataManager.EditGoods(request).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();
                mView.priceModifySuccess(baseResponse.getMessage());
            }
        }));
    }

    @Override
    public void deleteFabu(String id) {
        mView.showLoading(null);
        addSubscribe(dataManager.deleteFabu(id).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String msg, int code) {
                // A failed delete only hides the indicator and logs; the view is shown no message.
                mView.hideLoading();
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();
                mView.deleteFabuSuccess();
            }
        }));
    }
}
