/*
 * Loads each section of the home page (banner, categories, the advance data, hot goods,
 * recommended goods and per-category goods) as independent requests through DataManager. Each
 * method subscribes once and routes its result to its own view callback, and no request depends on
 * another, so they can be called in any order. On failure every method logs, shows the error
 * message and still invokes the success callback with null, so the view hears back once per
 * request either way.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.HomeAdvanceResponse;
import com.dravidor.dianrui.model.response.HomeBannerResponse;
import com.dravidor.dianrui.model.response.HomeClassifyResponse;
import com.dravidor.dianrui.model.response.HomeGoodsResponse;
import com.dravidor.dianrui.model.response.HomeHotTuijianResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.main.contract.HomeContract;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Inject
    public HomePresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getHomeBanner() {
        // No loading indicator is shown or hidden here; only the callback signals that the request
        // has finished.
        addSubscribe(dataManager.getHomeBanner().subscribe(new BaseSubscriber<BaseResponse<List<HomeBannerResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
                // Passing null tells the view the banner load finished without data, so the view
                // must accept null here.
                mView.getHomeBannerSuccess(null);

            }

            @Override
            public void onSuccess(BaseResponse<List<HomeBannerResponse>> data) {
                // Logged at error level even though this is a success path, so it appears in
                // error-filtered logs.
                LogUtils.e("首页轮播图请求成功");
                mView.getHomeBannerSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getHomeClassify() {
        // Category strip load, with the same null-on-failure rule as the banner.
        addSubscribe(dataManager.getHomeClassify().subscribe(new BaseSubscriber<BaseResponse<List<HomeClassifyResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
                mView.getHomeClassifySuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<List<HomeClassifyResponse>> data) {
                LogUtils.e("首页分类请求成功");
                mView.getHomeClassifySuccess(data.getData());
            }
        }));
    }

    @Override
    public void getHomeAdvance() {
        addSubscribe(dataManager.getHomeAdvance().subscribe(new BaseSubscriber<BaseResponse<List<HomeAdvanceResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
                mView.getHomeAdvanceSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<List<HomeAdvanceResponse>> data) {
                LogUtils.e("首页分类请求成功");
                mView.getHomeAdvanceSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getHomeHotgoods() {
        // Hot goods and recommended goods share the HomeHotTuijianResponse item type, so the view
        // can tell them apart only by which callback is called.
        addSubscribe(dataManager.getHomeHotgoods().subscribe(new BaseSubscriber<BaseResponse<List<HomeHotTuijianResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
                mView.getHomeHotgoodsSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<List<HomeHotTuijianResponse>> data) {
                LogUtils.e("首页热卖数据请求成功");
                mView.getHomeHotgoodsSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getHomeTuijiangoods() {
        addSubscribe(dataManager.getHomeTuijiangoods().subscribe(new BaseSubscriber<BaseResponse<List<HomeHotTuijianResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
                mView.getHomeTuijiangoodsSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<List<HomeHotTuijianResponse>> data) {
                LogUtils.e("首页推荐数据请求成功");
                mView.getHomeTuijiangoodsSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getHomeGoods(int id) {
        // The id selects which category's goods to load; the response is one HomeGoodsResponse
        // rather than a list, and a failure still yields getHomeGoodsSuccess(null).
        addSubscribe(dataManager.getHomeGoods(id).subscribe(new BaseSubscriber<BaseResponse<HomeGoodsResponse>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
                mView.getHomeGoodsSuccess(null);
            }

            @Override
            public void onSuccess(BaseResponse<HomeGoodsResponse> data) {
                LogUtils.e("首页分类请求成功");
                mView.getHomeGoodsSuccess(data.getData());
            }
        }));
    }
}
