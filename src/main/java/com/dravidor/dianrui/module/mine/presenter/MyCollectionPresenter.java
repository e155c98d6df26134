/*
 * Backs the collection screen: it loads the user's collection one page at a time, deletes chosen
 * entries and places an order for one item. Each action shows a loading indicator, subscribes to a
 * DataManager request through addSubscribe, and hides the indicator first in each callback. A view
 * must be attached before any call, because mView is used straight away.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CollectionResponse;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.MyCollectionResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.MyCollectionContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {
    @Inject
    public MyCollectionPresenter(Activity mActivity, DataManager manager) {
        super(mActivity, manager);
    }

    /**
     * The isRefresh flag is not sent to the server; it is only passed back to the view with the
     * result so the view knows whether to replace or extend its list.
     */
    @Override
    public void getMyCollectionList(boolean isRefresh, int page) {
        mView.showLoading(null);
        addSubscribe(dataManager.getMyCollectionList(page).subscribe(new BaseSubscriber<BaseResponse<MyCollectionResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                // On failure the view still gets its list callback, with null data, so it can end
                // a refresh or load-more state; the message is only logged.
                mView.getMyCollectionList(isRefresh, null);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<MyCollectionResponse> baseResponse) {
                mView.hideLoading();
                mView.getMyCollectionList(isRefresh, baseResponse.getData());
            }
        }));
    }

    /**
     * Sends the ids and type unchanged; a success passes no data to the view, only the
     * deleteCollectionSuccess signal.
     */
    @Override
    public void deleteCollection(List<String> ids, int type) {
        mView.showLoading(null);
        addSubscribe(dataManager.deleteCollection(ids, type).subscribe(new BaseSubscriber<BaseResponse<CollectionResponse>>() {

            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<CollectionResponse> baseResponse) {
                mView.hideLoading();
                mView.deleteCollectionSuccess();
            }
        }));
    }

    /**
     * Wraps one item into the three parallel lists confirmOrder expects, so the lists stay the
     * same length. With id 42 and name "red" the request carries [42], ["red"] and [1]: the name
     * goes in as the spec id and the quantity is fixed at one.
     */
    @Override
    public void confirmOrder(int id, String name, String address8Str) {
        mView.showLoading(null);
        List<Integer> orderIds = new ArrayList<>();
        List<String> orderSpecIds = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();
        orderIds.add(id);
        orderSpecIds.add(name);
        nums.add(1);
        addSubscribe(dataManager.confirmOrder(orderIds,orderSpecIds,nums,address8Str).subscribe(new BaseSubscriber<BaseResponse<ConfirmOrderResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                LogUtils.e(msg);
                // Failure here goes to a toast through ToastUtils rather than through the view's
                // showMessage.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseResponse<ConfirmOrderResponse> baseResponse) {
                mView.hideLoading();
                mView.confirmOrderSuccess(baseResponse.getData());
            }
        }));
    }
}
