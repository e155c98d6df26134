/*
 * Loads extra classification data for a classify id through DataManager and reports it to the
 * bound BrandContract view. A loading indicator is shown first, and either outcome hides it before
 * the view gets the data or an error message. The subscription is registered with addSubscribe
 * from BasePresenter.
 */
package com.dravidor.dianrui.module.classify.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.classify.contract.BrandContract;

import javax.inject.Inject;

public class BrandPresenter extends BasePresenter<BrandContract.View> implements BrandContract.Presenter {
    @Inject
    public BrandPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getGoodsMoreClassify(String classify_id) {
        // mView must already be attached before this call, because it is used before the request
        // starts.
        mView.showLoading(null);
        addSubscribe(dataManager.getGoodsMoreClassify(classify_id).subscribe(new BaseSubscriber<BaseResponse<GoodsTopClassifyResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg.toLowerCase());
            }

            @Override
            public void onSuccess(BaseResponse<GoodsTopClassifyResponse> t) {
                mView.hideLoading();
                // Only the data payload reaches the view; the BaseResponse wrapper is dropped.
                mView.getGoodsMoreClassifySuccess(t.getData());
            }
        }));
    }
}
