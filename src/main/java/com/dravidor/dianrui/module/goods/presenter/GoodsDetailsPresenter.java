/*
 * Drives the goods detail screen. Every request method shows the loading indicator, subscribes to
 * the matching DataManager call and hands the subscription to addSubscribe. On both failure and
 * success it hides the indicator before reporting back. Failures are logged and then shown either
 * through the view's showMessage or as a toast, depending on the method. Successes unwrap the
 * response data and call the matching View callback. The single-item order and cart calls wrap one
 * goods id, name and count into three parallel one-element lists.
 */
package com.dravidor.dianrui.module.goods.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.GoodsCollectResponse;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.goods.contract.GoodsDetailsContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品详情
 */

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContract.View> implements GoodsDetailsContract.Presenter {

    @Inject
    public GoodsDetailsPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getGoodsDetails(String goodsBody) {
        // Only this request passes its argument to showLoading; the others pass null.
        mView.showLoading(goodsBody);
        addSubscribe(dataManager.getGoodsDetails(goodsBody).subscribe(new BaseSubscriber<BaseResponse<GoodsDetailsResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                mView.showMessage(message);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsDetailsResponse> response) {
                mView.hideLoading();
                // Only the data payload reaches the view; the response message is dropped here.
                mView.getGoodsDetailsSuccess(response.getData());
            }
        }));
    }

    @Override
    public void collectionCart(List<Integer> favoriteId, int favoriteStatus) {
        mView.showLoading(null);
        // favoriteId may hold several ids, and all of them are sent with one favoriteStatus in a
        // single request.
        addSubscribe(dataManager.collectionCart(favoriteId, favoriteStatus).subscribe(new BaseSubscriber<BaseResponse<GoodsCollectResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsCollectResponse> response) {
                mView.hideLoading();
                mView.goodsCollectSuccess(response.getData());
            }
        }));
    }

    @Override
    public void insertShopCart(String id, String customNum, String goodsNumber) {
        mView.showLoading(null);
        // BaseResponse is used raw because only success or failure matters here, not a payload.
        addSubscribe(dataManager.insertShopCart(id, customNum, goodsNumber).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                // hideLoading runs first on both paths, so the indicator is cleared whichever way
                // the reply ends.
                mView.hideLoading();
                LogUtils.e(message);
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideLoading();
                mView.insertShopCartSuccess();
            }
        }));
    }
    /**
     * This overload takes remarks, but on success it calls insertShopCartSuccess, not
     * MenuinsertShopCartSuccess, so the view treats it like a plain cart insert.
     */
    public void MenuinsertShopCart(String id, String customNum, String goodsNumber,String customRemarks) {
        mView.showLoading(null);
        addSubscribe(dataManager.MenuinsertShopCart(id, customNum, goodsNumber,customRemarks).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                ToastUtils.showToast(message);
            }
            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideLoading();
                mView.insertShopCartSuccess();
            }
        }));
    }
    @Override
    public void confirmOrder(int goodsId, String goodsName, int goodsNumber, String customRemarks) {
        mView.showLoading(null);
        // Index 0 of the three lists describes the same goods. For example, id 12 with count 2
        // becomes [12], [name], [2]. The lists must stay the same length.
        List<Integer> idlist = new ArrayList<>();
        List<String> namelist = new ArrayList<>();
        List<Integer> numlist = new ArrayList<>();
        idlist.add(goodsId);
        namelist.add(goodsName);
        numlist.add(goodsNumber);
        // customRemarks is sent once alongside the lists, not once per item.
        addSubscribe(dataManager.confirmOrder(idlist, namelist, numlist,customRemarks).subscribe(new BaseSubscriber<BaseResponse<ConfirmOrderResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(BaseResponse<ConfirmOrderResponse> response) {
                mView.hideLoading();
                mView.confirmOrderSuccess(response.getData());
            }
        }));
    }
    /**
     * Uses the same one-item list wrapping as confirmOrder and adds customNum, but success goes to
     * MenuinsertShopCartSuccess.
     */
    public void MenuinsertShopCart(int goodsId, String goodsName, int goodsNumber, String customNum, String customRemarks) {
        mView.showLoading(null);
        List<Integer> idlist = new ArrayList<>();
        List<String> namelist = new ArrayList<>();
        List<Integer> numlist = new ArrayList<>();
        idlist.add(goodsId);
        namelist.add(goodsName);
        numlist.add(goodsNumber);
        addSubscribe(dataManager.MenuinsertShopCart(idlist,namelist,numlist,customNum,customRemarks).subscribe(new BaseSubscriber<BaseResponse>() {
        @Override
        public void onFailure(String message, int code) {
            mView.hideLoading();
            LogUtils.e(message);
            ToastUtils.showToast(message);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            mView.hideLoading();
            mView.MenuinsertShopCartSuccess();
        }
    }));
    }
    /**
     * Menu version of confirmOrder that also sends customNum; the order data goes to
     * MenuconfirmOrderSuccess.
     */
    public void MenuconfirmOrder(int goodsId, String goodsName, int goodsNumber, String customNum, String customRemarks) {
        mView.showLoading(null);
        List<Integer> idlist = new ArrayList<>();
        List<String> namelist = new ArrayList<>();
        List<Integer> numlist = new ArrayList<>();
        idlist.add(goodsId);
        namelist.add(goodsName);
        numlist.add(goodsNumber);
        addSubscribe(dataManager.MenuconfirmOrder(idlist,namelist,numlist,customNum,customRemarks).subscribe(new BaseSubscriber<BaseResponse<ConfirmOrderResponse>>() {
        @Override
        public void onFailure(String message, int code) {
            mView.hideLoading();
            LogUtils.e(message);
            ToastUtils.showToast(message);
        }

        @Override
        public void onSuccess(BaseResponse<ConfirmOrderResponse> response) {
            mView.hideLoading();
            mView.MenuconfirmOrderSuccess(response.getData());
        }
    }));
    }

    @Override
    public void goodsCollect(String userId) {
        mView.showLoading(null);
        addSubscribe(dataManager.goodsCollect(userId).subscribe(new BaseSubscriber<BaseResponse<GoodsCollectResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                // Unlike the cart and order calls, this failure goes through the view rather than
                // a direct toast.
                mView.showMessage(message);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsCollectResponse> response) {
                mView.hideLoading();
                mView.goodsCollectSuccess(response.getData());
            }
        }));
    }

    @Override
    public void attention(String id, int isFavorite) {
        mView.showLoading(null);
        // The id and isFavorite value go to DataManager unchanged and no local state is kept, so
        // repeated calls send repeated requests.
        addSubscribe(dataManager.attention(id, isFavorite).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                mView.showMessage(message);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideLoading();
                // The server's message is shown first, then attentionSuccess lets the view update
                // its follow state.
                mView.showMessage(response.getMessage());
                mView.attentionSuccess();
            }
        }));
    }

}
