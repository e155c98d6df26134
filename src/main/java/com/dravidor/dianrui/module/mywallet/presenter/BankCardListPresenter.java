/*
 * Backs the bank card list screen. It loads cards page by page from DataManager and can unbind a
 * card or mark one as default. After either change it reloads page 1, so the list reflects the
 * server's current state. Unbinding also posts a BankInfoEvent on the default EventBus for any
 * other subscriber.
 */
package com.dravidor.dianrui.module.mywallet.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.common.event.BankInfoEvent;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.BankCardResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mywallet.contract.BankCardListContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BankCardListPresenter extends BasePresenter<BankCardListContract.View> implements BankCardListContract.Presenter {
    @Inject
    public BankCardListPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getBankCardList(boolean isClear, int page) {
        // Only loads with isClear false show the loading indicator; the reloads after delete and
        // set-default pass true, so they run without it.
        if (!isClear)
            mView.showLoading(null);
        addSubscribe(dataManager.getBankCardList(page)
                .subscribe(new BaseSubscriber<BaseResponse<BankCardResponse>>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        // Failure reaches the view as a null response with the same isClear flag,
                        // not as a message, so the view must handle null.
                        mView.getBankCardListSuccess(null, isClear);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BankCardResponse> baseResponse) {
                        mView.hideLoading();
                        // The anonymous subscriber captures isClear from this call, so the flag
                        // returned always matches the request it belongs to, even when loads
                        // overlap.
                        mView.getBankCardListSuccess(baseResponse.getData(), isClear);
                    }
                })
        );
    }

    @Override
    public void deleteBankCard(String id, String mobile) {

        mView.showLoading(null);
        addSubscribe(dataManager.deleteBankCard(id, mobile)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        // Order on success: confirm to the user, notify EventBus subscribers with
                        // BankInfoEvent(true), then reload page 1 as a clearing load.
                        mView.showMessage("解绑成功");
                        EventBus.getDefault().post(new BankInfoEvent(true));
                        getBankCardList(true,1);
                    }
                })
        );
    }

    @Override
    public void setDefaultBankCard(String id) {

        mView.showLoading(null);
        addSubscribe(dataManager.setDefaultBankCard(id)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int httpCoder) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        // A new default card is not announced with a message or an event; the view
                        // sees it only through the reloaded page 1.
                        getBankCardList(true, 1);
                    }
                })

        );
    }
}
