/*
 * Drives a shop page: it fetches shop data, can chain a goods-list fetch after it, and sends
 * attention changes, passing each result to the MyShopContract view. Every request shows loading
 * before subscribing and hides it in its callbacks, with one exception. A successful shop-data
 * fetch with isRefreshGoods set leaves the indicator up and calls getMyShopGoodsList, which shows
 * loading again and hides it when the goods request succeeds or fails.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyShopGoodsResponse;
import com.dravidor.dianrui.model.response.MyShopResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.MyShopContract;

import javax.inject.Inject;

@SuppressWarnings("all")
public class MyShopPresenter extends BasePresenter<MyShopContract.View> implements MyShopContract.Presenter {
    @Inject
    public MyShopPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMyShopData(String memberId, String type, boolean isRefreshGoods) {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyShopData(memberId, type).subscribe(new BaseSubscriber<BaseResponse<MyShopResponse>>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                mView.showMessage(errorMsg);
                LogUtils.e(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<MyShopResponse> response) {
                // The goods request here always uses an empty type, not the type passed in, and
                // hideLoading is skipped so the indicator stays up until the goods callback.
                if (isRefreshGoods) {
                    getMyShopGoodsList(memberId, "");
                } else {
                    mView.hideLoading();
                }

                // Shop data is delivered after the goods request starts but before it completes,
                // so getMyShopDataSuccess reaches the view before getMyShopGoodsListSuccess.
                mView.getMyShopDataSuccess(response.getData());
            }
        }));
    }

    @Override
    public void getMyShopGoodsList(String memberId, String type) {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyShopGoodsList(memberId, type).subscribe(new BaseSubscriber<BaseResponse<MyShopGoodsResponse>>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                mView.showMessage(errorMsg);
                LogUtils.e(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<MyShopGoodsResponse> response) {
                mView.hideLoading();
                mView.getMyShopGoodsListSuccess(response.getData());
            }
        }));
    }

    @Override
    public void attention(String memberId, int isAttention) {
        mView.showLoading(null);
        addSubscribe(dataManager.attention(memberId, isAttention).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideLoading();
                mView.showMessage(response.getMessage());
                mView.attentionSuccess();
            }
        }));
    }
}
