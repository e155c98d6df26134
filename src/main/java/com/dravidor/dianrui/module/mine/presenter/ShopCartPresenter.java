/*
 * Runs the shopping-cart screen: it loads the cart, deletes or collects selected items, and turns
 * a selection into an order confirmation. After a successful delete or collect it calls
 * getShoppingCartList again, so the view receives a fresh list from the server instead of changing
 * its own. Failures of those three actions go to a ToastUtils toast, while a failed cart load goes
 * through the view's showMessage. Each action shows loading first and hides it when its request
 * finishes, and confirmOrder also hides it when building the selection throws.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.GoodsCollectResponse;
import com.dravidor.dianrui.model.response.ShoppingCartResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.ShopCartContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("all")
public class ShopCartPresenter extends BasePresenter<ShopCartContract.View> implements ShopCartContract.Presenter {
    @Inject
    public ShopCartPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getShoppingCartList() {
        mView.showLoading(null);
        addSubscribe(dataManager.getShoppingCartList().subscribe(new BaseSubscriber<BaseResponse<List<ShoppingCartResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<ShoppingCartResponse>> response) {
                mView.hideLoading();
                mView.getShoppingCartListSuccess(response.getData());
            }
        }));
    }

    @Override
    public void deleteCart(List<ShoppingCartResponse.DataBean> list) {
        mView.showLoading(null);
        List<String> sids = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            sids.add(list.get(i).getSid());
        }

        addSubscribe(dataManager.deleteCart(sids).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideLoading();
                mView.showMessage(response.getMessage());
                // The reload shows loading again and replaces the view's list once it returns.
                getShoppingCartList();
            }
        }));
    }

    @Override
    public void collectionCart(List<Integer> sids, int isCollection) {
        mView.showLoading(null);
        addSubscribe(dataManager.collectionCart(sids, isCollection).subscribe(new BaseSubscriber<BaseResponse<GoodsCollectResponse>>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsCollectResponse> response) {
                mView.hideLoading();
                // The collect result reaches the view first, then the cart is fetched again.
                mView.goodsCollectSuccess(response.getData());
                getShoppingCartList();
            }

        }));
    }

    @Override
    public void confirmOrder(List<ShoppingCartResponse.DataBean> list) {
        mView.showLoading(null);
        List<Integer> goodsIds = new ArrayList<Integer>();
        List<String> prices = new ArrayList<String>();
        List<Integer> numbers = new ArrayList<Integer>();
        String shopId = "";
        try {
            for (ShoppingCartResponse.DataBean data : list) {
                if (data != null) {
                    goodsIds.add(Integer.valueOf(data.getId()));
                    prices.add(data.getPrice());
                    numbers.add(Integer.valueOf(data.getNum()));
                    // shopId is overwritten for every non-null item, so the last one decides it;
                    // an empty or all-null list leaves it as the empty string.
                    shopId = data.getShop_id() + "";
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            mView.hideLoading();
            return;
        }


        addSubscribe(dataManager.confirmOrder(goodsIds, prices, numbers, shopId).subscribe(new BaseSubscriber<BaseResponse<ConfirmOrderResponse>>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<ConfirmOrderResponse> response) {
                mView.hideLoading();
                // The order data goes to the view; the cart is not reloaded here.
                mView.confirmOrderSuccess(response.getData());
            }
        }));
    }
}
