/*
 * Loads and saves the shop profile for an edit screen by subscribing to DataManager requests and
 * passing each outcome to the MyShopEditContract view held in mView. Each request calls
 * showLoading before subscribing, and both its success and failure callbacks call hideLoading. The
 * subscriptions go to addSubscribe from BasePresenter.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.MyShopInfoResquest;
import com.dravidor.dianrui.model.response.MyShopInfoResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.MyShopEditContract;

import javax.inject.Inject;

@SuppressWarnings("all")
public class MyShopEditPresenter extends BasePresenter<MyShopEditContract.View> implements MyShopEditContract.Presenter {
    @Inject
    public MyShopEditPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMyShopInfo() {
        // mView is used without a null check, so a view must be attached before this is called.
        mView.showLoading(null);
        addSubscribe(dataManager.getMyShopInfo().subscribe(new BaseSubscriber<BaseResponse<MyShopInfoResponse>>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<MyShopInfoResponse> response) {
                mView.hideLoading();
                mView.getMyShopInfoSuccess(response.getData());
            }
        }));
    }

    @Override
    public void setMyShopInfo(MyShopInfoResquest request) {
        mView.showLoading(null);
        addSubscribe(dataManager.setMyShopInfo(request).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideLoading();
                // The server's own message is shown first, then saveMyShopInfoSuccess tells the
                // view the save went through; no data is returned to it.
                mView.showMessage(response.getMessage());
                mView.saveMyShopInfoSuccess();
            }
        }));
    }
}
