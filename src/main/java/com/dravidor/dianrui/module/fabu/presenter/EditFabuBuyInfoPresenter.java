/*
 * Serves the goods-editing screen. Nearly every method shows loading on the view, subscribes to
 * the matching DataManager call, and registers the subscription through addSubscribe. In each
 * BaseSubscriber, both callbacks first hide loading. On success the response data goes to the
 * matching view method; on failure the message is logged and shown. mView must be attached before
 * any call, because it is used immediately. getPro and getCity report failures through ToastUtils
 * instead of the view, and fabuAllClassify can skip the loading indicator.
 */
package com.dravidor.dianrui.module.fabu.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.EditFabuRequest;
import com.dravidor.dianrui.model.request.FabuRequest;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.model.response.FabuBaoxiuqiResponse;
import com.dravidor.dianrui.model.response.FabuBrandResponse;
import com.dravidor.dianrui.model.response.FabuClassifyResponse;
import com.dravidor.dianrui.model.response.FabuExpressResponse;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.fabu.contract.EdiFabuBuyInfoContract;

import java.util.List;

import javax.inject.Inject;

public class EditFabuBuyInfoPresenter extends BasePresenter<EdiFabuBuyInfoContract.View> implements EdiFabuBuyInfoContract.Presenter {
    /**
     * Dagger calls this constructor and supplies the Activity and DataManager, which are handed to
     * BasePresenter.
     */
    @Inject
    public EditFabuBuyInfoPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void insertGoods(FabuRequest request) {
        // Loading is shown before subscribing so it covers the whole request. Both callbacks hide
        // it again.
        mView.showLoading("发布中...");
        addSubscribe(dataManager.insertGoods(request).
                subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                        // A failure passes false along with the code from the failed request.
                        mView.insertGoodsSuccess(false, code);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        mView.showMessage(baseResponse.getMessage());
                        // A success always reports code 1, whatever the response itself holds,
                        // after showing the server's message.
                        mView.insertGoodsSuccess(true, 1);
                    }
                }));
    }

    @Override
    public void EditinsertGoods(final EditFabuRequest request) {
        // Uses the same loading text as insertGoods.
        mView.showLoading("发布中...");
        addSubscribe(dataManager.EditinsertGoods(request).
                subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                        mView.insertGoodsSuccess(false, code);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        mView.showMessage(baseResponse.getMessage());
                        // A success reports true and code 1 through the edit-specific callback.
                        mView.EditinsertGoodsSuccess(true, 1);
                    }
                }));
    }

    @Override
    public void fabuAllClassify(boolean isShowLoad) {
        // Even when no indicator was shown, both callbacks still call hideLoading, so the view
        // must accept a hide with nothing showing.
        if(isShowLoad)
            mView.showLoading(null);
        addSubscribe(dataManager.fabuAllClassify().
                subscribe(new BaseSubscriber<BaseResponse<FabuAllClassifyResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<FabuAllClassifyResponse> baseResponse) {
                        mView.hideLoading();
                        // Passes the unwrapped data object to the view rather than the wrapper
                        // response.
                        mView.fabuAllClassifySuccess(baseResponse.getData());
                    }
                }));
    }

    @Override
    public void fabuClassify() {
        mView.showLoading(null);
        addSubscribe(dataManager.fabuClassify().
                subscribe(new BaseSubscriber<BaseResponse<List<FabuClassifyResponse>>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuClassifyResponse>> baseResponse) {
                        mView.hideLoading();
                        mView.fabuClassifySuccess(baseResponse.getData());
                    }
                }));
    }

    @Override
    public void fabuBrand(String categoryId,String brandName) {
        mView.showLoading(null);
        // The category id and brand name are forwarded to the data layer as given.
        addSubscribe(dataManager.fabuBrand(categoryId,brandName).
                subscribe(new BaseSubscriber<BaseResponse<List<FabuBrandResponse>>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuBrandResponse>> baseResponse) {
                        mView.hideLoading();
                        mView.fabuBrandSuccess(baseResponse.getData());
                    }
                }));
    }

    @Override
    public void fabuBaoxiuqi() {
        mView.showLoading(null);
        addSubscribe(dataManager.fabuBaoxiuqi().
                subscribe(new BaseSubscriber<BaseResponse<List<FabuBaoxiuqiResponse>>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuBaoxiuqiResponse>> baseResponse) {
                        mView.hideLoading();
                        // Passes the unwrapped baoxiuqi list to the view.
                        mView.fabuBaoxiuqiSuccess(baseResponse.getData());
                    }
                }));
    }

    @Override
    public void fabuExpress() {
        mView.showLoading(null);
        addSubscribe(dataManager.fabuExpress().
                subscribe(new BaseSubscriber<BaseResponse<List<FabuExpressResponse>>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuExpressResponse>> baseResponse) {
                        mView.hideLoading();
                        // Passes the unwrapped express list to the view.
                        mView.fabuExpressSuccess(baseResponse.getData());
                    }
                }));
    }

    @Override
    public void getPro() {
        mView.showLoading(null);
        addSubscribe(dataManager.getPro().
                subscribe(new BaseSubscriber<BaseResponse<List<ProAddressResponse>>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        // Failures here go straight to a toast. The view gets no failure callback,
                        // only hideLoading.
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ProAddressResponse>> baseResponse) {
                        mView.hideLoading();
                        mView.getProSuccess(baseResponse.getData());
                    }
                }));
    }

    @Override
    public void getGoodsDetails(String goodsId) {
        mView.showLoading(null);
        addSubscribe(dataManager.getGoodsDetails(goodsId).
                subscribe(new BaseSubscriber<BaseResponse<GoodsDetailsResponse>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GoodsDetailsResponse> baseResponse) {
                        mView.hideLoading();
                        // Hands the fetched goods record to the view.
                        mView.getGoodsDetailsSuccess(baseResponse.getData());
                    }
                }));
    }

    @Override
    public void getCity(String id, final boolean isUpdataPro) {
        mView.showLoading(null);
        addSubscribe(dataManager.getCity(id).
                subscribe(new BaseSubscriber<BaseResponse<List<ProAddressResponse>>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        // As in getPro, city lookup failures are toasted and not passed to the
                        // view.
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ProAddressResponse>> baseResponse) {
                        mView.hideLoading();
                        mView.getCitySuccess(baseResponse.getData(), isUpdataPro);
                    }
                }));
    }
}
