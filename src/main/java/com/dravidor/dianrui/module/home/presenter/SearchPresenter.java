/*
 * Loads and clears search history and hot searches through DataManager for SearchContract.View.
 * Each method subscribes to one request with a BaseSubscriber and registers the subscription
 * through addSubscribe. On success the response's data goes to the matching view callback. Only
 * deleteSearchLog shows a loading indicator and reports failures to the user; the two reads only
 * log errors.
 */
package com.dravidor.dianrui.module.home.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.SearchResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.home.contract.SearchContract;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Both arguments come from injection and go unchanged to BasePresenter, from which mView and
     * dataManager are inherited.
     */
    @Inject
    public SearchPresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void getSearchLog() {
        // No loading indicator is shown here, so a failure leaves the view untouched and appears
        // only in the log.
        addSubscribe(dataManager.getSearchLog()
                .subscribe(new BaseSubscriber<BaseResponse<List<SearchResponse>>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.e(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SearchResponse>> response) {
                        mView.getSearchLogSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void getSearchHot() {
        addSubscribe(dataManager.getSearchHot()
                .subscribe(new BaseSubscriber<BaseResponse<List<SearchResponse>>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.e(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SearchResponse>> response) {
                        mView.getSearchHotSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void deleteSearchLog() {
        mView.showLoading(null);
        addSubscribe(dataManager.deleteSearchLog()
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        // Unlike the two reads, a failed delete is shown to the user once the
                        // indicator is hidden.
                        mView.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.hideLoading();
                        mView.deleteSearchLogSuccess();
                    }
                }));
    }
}
