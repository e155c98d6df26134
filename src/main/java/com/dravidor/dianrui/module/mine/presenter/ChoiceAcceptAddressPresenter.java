/*
 * Backs the address picker: it loads the user's address list, deletes an address and sets the
 * default through DataManager, wrapping each request with the view's loading indicator. After a
 * delete or a default change it asks the view to reload rather than editing the list itself. A
 * delete is also broadcast as an UpdateAddressEvent on the default EventBus.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.common.event.UpdateAddressEvent;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.AddressResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.ChoiceAcceptAddressContract;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChoiceAcceptAddressPresenter extends BasePresenter<ChoiceAcceptAddressContract.View> implements ChoiceAcceptAddressContract.Presenter {
    @Inject
    public ChoiceAcceptAddressPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }


    @Override
    public void getAddrlist(final boolean isUpdata) {
        mView.showLoading(null);
        addSubscribe(dataManager.getAddrlist().subscribe(new BaseSubscriber<BaseResponse<List<AddressResponse>>>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e(message);
                // The message is shown, and getAddrlistSuccess is still called, so the view is
                // told about the attempt on both outcomes.
                mView.showMessage(message);
                mView.getAddrlistSuccess(false,null,false);
            }

            @Override
            public void onSuccess(BaseResponse<List<AddressResponse>> baseResponse) {
                mView.hideLoading();

                mView.getAddrlistSuccess(true,baseResponse.getData(),isUpdata);
            }
        }));
    }

    @Override
    public void deleteAddress(final String id) {
        mView.showLoading(null);
        addSubscribe(dataManager.deleteAddress(id).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                // A failed delete hides loading and logs the message; nothing else is called.
                mView.hideLoading();
                LogUtils.e( message);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();
                // The event carries 1 and the deleted id. It is posted before refreshAddrlist, so
                // subscribers learn of the deletion before this screen reloads.
                EventBus.getDefault().post( new UpdateAddressEvent(1,id));
                mView.refreshAddrlist();
            }
        }));
    }

    @Override
    public void setDefaultAddress(String addId) {
        LogUtils.e("setDefaultAddress");
        mView.showLoading(null);
        addSubscribe(dataManager.setDefaultAddress(addId).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                mView.hideLoading();
                LogUtils.e( message);
                // On failure the message is shown as a toast and the list is left as it was.
                ToastUtils.showToast(message);

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.hideLoading();

                // The view reloads the whole list to show the new default; the presenter keeps no
                // copy of the list.
                mView.refreshAddrlist();

            }
        }));
    }
}
