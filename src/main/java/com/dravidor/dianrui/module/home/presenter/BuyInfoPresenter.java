/*
 * Fetches buy-info data through DataManager for BuyInfoContract.View. Each call shows a loading
 * indicator, subscribes to the request with a BaseSubscriber and registers the subscription
 * through addSubscribe. It then hides the indicator and gives the result to the view. The list
 * request passes the caller's isRefresh flag back on both success and failure.
 */
package com.dravidor.dianrui.module.home.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.BuyInfoListResponse;
import com.dravidor.dianrui.model.response.BuyInfoTopResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.home.contract.BuyInfoContract;

import java.util.List;

import javax.inject.Inject;

public class BuyInfoPresenter extends BasePresenter<BuyInfoContract.View> implements BuyInfoContract.Presenter {

    /**
     * Both arguments come from injection and go unchanged to BasePresenter, from which mView and
     * dataManager are inherited.
     */
    @Inject
    public BuyInfoPresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void getBuyInfoTop() {
        mView.showLoading(null);
        addSubscribe(dataManager.getBuyInfoTop()
                .subscribe(new BaseSubscriber<BaseResponse<List<BuyInfoTopResponse>>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg.toLowerCase());

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BuyInfoTopResponse>> response) {
                        mView.hideLoading();
                        mView.getBuyInfoTopSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void getBuyInfoList(boolean isRefresh, int page, int axis_longitude, int axis_latitude) {
        mView.showLoading(null);
        addSubscribe(dataManager.getBuyInfoList(page, axis_longitude, axis_latitude)
                .subscribe(new BaseSubscriber<BaseResponse<BuyInfoListResponse>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        mView.getBuyInfoList(isRefresh, null);
                        LogUtils.e(msg.toLowerCase());
                    }

                    @Override
                    public void onSuccess(BaseResponse<BuyInfoListResponse> response) {
                        mView.hideLoading();
                        mView.getBuyInfoList(isRefresh, response.getData());
                    }
                }));
    }
}
