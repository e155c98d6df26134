/*
 * Presenter for the order-commit result screen. Dagger builds it with the current Activity and
 * DataManager, which go straight to BasePresenter, and its one contract method tells the attached
 * view to show loading.
 */
package com.dravidor.dianrui.module.pay.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.pay.contract.OrderCommitResultContract;

import javax.inject.Inject;

public class OrderCommitResultPresenter extends BasePresenter<OrderCommitResultContract.View> implements OrderCommitResultContract.Presenter {

    @Inject
    public OrderCommitResultPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void setOrderPt(String order_id, String type) {

        // Reads mView, so a view must already be attached when this is called.
        mView.showLoading(null);
    }
}
