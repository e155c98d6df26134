/*
 * Fetches five kinds of filter data for a classify id through DataManager and hands each payload
 * to the matching ScreenContract view callback. Each method shows a loading indicator, subscribes
 * to its request, and registers the subscription with addSubscribe from BasePresenter. On failure,
 * every method hides the indicator, shows the message through the view and logs it. Nothing here
 * orders the five requests; each reports only through its own callback.
 */
package com.dravidor.dianrui.module.classify.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.ScreenExpreResponse;
import com.dravidor.dianrui.model.response.ScreenPowerResponse;
import com.dravidor.dianrui.model.response.ScreenResponse;
import com.dravidor.dianrui.model.response.ScreenServiceResponse;
import com.dravidor.dianrui.model.response.ScreenTypeResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.classify.contract.ScreenContract;

import javax.inject.Inject;

public class ScreenPresenter extends BasePresenter<ScreenContract.View> implements ScreenContract.Presenter {
    @Inject
    public ScreenPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getScreen(String classify_id) {
        // mView must be attached before any request method is called, because it is used before
        // the request starts.
        mView.showLoading(null);
        addSubscribe(dataManager.getScreen(classify_id).subscribe(new BaseSubscriber<BaseResponse<ScreenResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                // The failure text goes both to the user, through the view, and to the error log.
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<ScreenResponse> t) {
                mView.hideLoading();
                // Only the data field of the BaseResponse reaches the view.
                mView.getScreenSuccess(t.getData());
            }
        }));
    }

    @Override
    public void getScreenType(String classify_id) {
        mView.showLoading(null);
        addSubscribe(dataManager.getScreenType(classify_id).subscribe(new BaseSubscriber<BaseResponse<ScreenTypeResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<ScreenTypeResponse> t) {
                mView.getScreenTypeSuccess(t.getData());
            }
        }));
    }

    @Override
    public void getScreenPower(String classify_id) {
        // The type, power and service requests differ from getScreen only in the DataManager call
        // they make and the view callback they use.
        mView.showLoading(null);
        addSubscribe(dataManager.getScreenPower(classify_id).subscribe(new BaseSubscriber<BaseResponse<ScreenPowerResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<ScreenPowerResponse> t) {
                mView.getScreenPowerSuccess(t.getData());
            }
        }));
    }

    @Override
    public void getScreenService(String classify_id) {
        mView.showLoading(null);
        addSubscribe(dataManager.getScreenService(classify_id).subscribe(new BaseSubscriber<BaseResponse<ScreenServiceResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<ScreenServiceResponse> t) {
                mView.getScreenServiceSuccess(t.getData());
            }
        }));
    }

    @Override
    public void getScreenExpre(String classify_id) {
        mView.showLoading(null);
        // This follows the same steps as getScreen: loading is shown, the request is subscribed,
        // and loading is hidden on either outcome before the view is called.
        addSubscribe(dataManager.getScreenExpre(classify_id).subscribe(new BaseSubscriber<BaseResponse<ScreenExpreResponse>>() {
            @Override
            public void onFailure(String msg, int code) {
                mView.hideLoading();
                mView.showMessage(msg);
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<ScreenExpreResponse> t) {
                mView.hideLoading();
                mView.getScreenExpreSuccess(t.getData());
            }
        }));
    }
}
