/*
 * Runs keyword searches through DataManager for SearchResultContract.View, over either general
 * results or shops, one page per call. Both methods follow one pattern: a loading indicator unless
 * refreshing, a BaseSubscriber registered through addSubscribe, and one view callback. That
 * callback gets the caller's isRefresh flag with either the data or null on failure.
 */
package com.dravidor.dianrui.module.home.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.QueryShopResponse;
import com.dravidor.dianrui.model.response.SearchResultResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.home.contract.SearchResultContract;

import javax.inject.Inject;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.View> implements SearchResultContract.Presenter {
    @Inject
    public SearchResultPresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void getSearchResult(boolean isRefresh, String keyword, int page) {
        // The indicator is skipped on refresh, but hideLoading is still called in both outcomes.
        // For example, getSearchResult(true, "x", 1) never calls showLoading but does call
        // hideLoading.
        if (!isRefresh) {
            mView.showLoading(null);
        }
        addSubscribe(dataManager.getSearchResult(keyword, page)
                .subscribe(new BaseSubscriber<BaseResponse<SearchResultResponse>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        // A failure still reaches the view as a null response with the same
                        // isRefresh, so the view must accept null here.
                        mView.getSearchResultSuccess(isRefresh, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SearchResultResponse> response) {
                        mView.hideLoading();
                        mView.getSearchResultSuccess(isRefresh, response.getData());
                    }
                }));
    }

    @Override
    public void queryShop(boolean isRefresh, String keyword, int page) {
        if (!isRefresh) {
            mView.showLoading(null);
        }

        // Same flow as getSearchResult, but against the shop query instead of the general result
        // query.
        addSubscribe(dataManager.queryShop(keyword, page)
                .subscribe(new BaseSubscriber<BaseResponse<QueryShopResponse>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        mView.hideLoading();
                        LogUtils.e(msg);
                        mView.getQueryShopSuccess(isRefresh, null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<QueryShopResponse> response) {
                        mView.hideLoading();
                        mView.getQueryShopSuccess(isRefresh, response.getData());
                    }
                }));
    }
}
