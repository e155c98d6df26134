/*
 * Drives a goods classification screen: it fetches a classify's top classification, a paged goods
 * list, and province and city lists through DataManager, then forwards each result to the bound
 * view. Every request shows a loading indicator, registers its subscription with addSubscribe, and
 * hides the indicator on both success and failure. Failures are logged and shown as a toast rather
 * than passed through the view. A successful top classification load chains straight into a
 * first-page goods list request for the same classify id.
 */
package com.dravidor.dianrui.module.classify.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.GoodsListResponse;
import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.classify.contract.GoodsClassifyContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoodsClassifyPresenter extends BasePresenter<GoodsClassifyContract.View> implements GoodsClassifyContract.Presenter {
    @Inject
    public GoodsClassifyPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getGoodsList(Map<String, String> params, boolean isRefresh) {
        // isRefresh is not used to build the request; the success callback hands it back to the
        // view unchanged alongside the data.
        mView.showLoading(null);
        addSubscribe(dataManager.getGoodsList(params).subscribe(new BaseSubscriber<BaseResponse<GoodsListResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                LogUtils.e(msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsListResponse> t) {
                mView.hideLoading();
                mView.getGoodsListSuccess(t.getData(), isRefresh);
            }
        }));
    }

    @Override
    public void getGoodsTopClassify(String classify_id) {
        mView.showLoading(null);
        addSubscribe(dataManager.getGoodsTopClassify(classify_id).subscribe(new BaseSubscriber<BaseResponse<GoodsTopClassifyResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                LogUtils.e(msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsTopClassifyResponse> t) {
                mView.hideLoading();
                mView.getGoodsTopClassifySuccess(t.getData());
                // Example: for classify_id "12" this sends {classify_id=12, p=1} with isRefresh
                // false, so the goods list loads from the first page right after the view receives
                // the classification.
                Map<String, String> params = new HashMap<>();
                params.put("classify_id", classify_id);
                params.put("p", "1");
                // This nested call shows its own loading indicator again after the one above was
                // hidden.
                getGoodsList(params, false);
            }
        }));

    }

    @Override
    public void getPro() {
        mView.showLoading(null);
        addSubscribe(dataManager.getPro().subscribe(new BaseSubscriber<BaseResponse<List<ProAddressResponse>>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                LogUtils.e(msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<ProAddressResponse>> t) {
                mView.hideLoading();
                mView.getProSuccess(t.getData());
            }
        }));
    }

    @Override
    public void getCity(String provider_id, boolean isUpdataPro) {
        mView.showLoading(null);
        // provider_id is forwarded as the id whose cities are fetched; isUpdataPro is echoed back
        // to the view together with the city list.
        addSubscribe(dataManager.getCity(provider_id).subscribe(new BaseSubscriber<BaseResponse<List<ProAddressResponse>>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                LogUtils.e(msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<ProAddressResponse>> t) {
                mView.hideLoading();
                mView.getCitySuccess(t.getData(), isUpdataPro);
            }
        }));
    }

}
