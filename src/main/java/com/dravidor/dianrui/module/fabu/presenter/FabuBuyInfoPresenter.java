/*
 * Presenter for the buy-info publishing screen. Each public method optionally shows a loading
 * indicator on the attached view, subscribes to one DataManager request and registers that
 * subscription through addSubscribe from BasePresenter. When the request completes, its
 * BaseSubscriber callback hides the indicator and hands the view either the response data or the
 * error message. mView and dataManager come from BasePresenter, and every callback dereferences
 * mView without a null check. A view therefore has to be attached before a call and still be
 * attached when the response is delivered.
 */
package com.dravidor.dianrui.module.fabu.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.FabuRequest;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.model.response.FabuBaoxiuqiResponse;
import com.dravidor.dianrui.model.response.FabuBrandResponse;
import com.dravidor.dianrui.model.response.FabuClassifyResponse;
import com.dravidor.dianrui.model.response.FabuExpressResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.fabu.contract.FabuBuyInfoContract;

import java.util.List;

import javax.inject.Inject;

public class FabuBuyInfoPresenter extends BasePresenter<FabuBuyInfoContract.View> implements FabuBuyInfoContract.Presenter {

    /**
     * Dagger builds this presenter through FabuBuyInfoPresenter_Factory, which supplies the
     * Activity and DataManager from providers; both are passed straight to BasePresenter.
     */
    @Inject
    public FabuBuyInfoPresenter(Activity activity, DataManager dataManager) {
        super(activity,dataManager);
    }

    /**
     * Publishes the filled-in form. Unlike the lookup methods, it always reports an outcome to the
     * view through insertGoodsSuccess. On failure it passes false with the server status, and on
     * success it passes true with a fixed status of 1.
     */
    @Override
    public void insertGoods(FabuRequest quoteRequest) {
        // This call shows the loading indicator with fixed text, while every other method passes
        // null and leaves the text to the view.
        mView.showLoading("发布中...");

        addSubscribe(dataManager.insertGoods(quoteRequest)
                .subscribe(new BaseSubscriber<BaseResponse>() {

                    // The loading indicator is hidden and the message shown before
                    // insertGoodsSuccess(false, status) runs, so whatever the view does with the
                    // status happens after the indicator is gone.
                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                        mView.insertGoodsSuccess(false, status);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.hideLoading();
                        // The message shown on success is the server's own message from
                        // BaseResponse, not a local string.
                        mView.showMessage(baseResponse.getMessage());
                        mView.insertGoodsSuccess(true, 1);
                    }
                }));
    }

    /**
     * isShowProgressDialog decides only whether showLoading is called. Both callbacks call
     * hideLoading either way, so with false the view gets a hideLoading that has no matching
     * showLoading.
     */
    @Override
    public void fabuAllClassify(final boolean isShowProgressDialog) {
        if(isShowProgressDialog) {
            mView.showLoading(null);
        }

        addSubscribe(dataManager.fabuAllClassify()
                .subscribe(new BaseSubscriber<BaseResponse<FabuAllClassifyResponse>>() {

                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<FabuAllClassifyResponse> fabuAllClassifyResponseBaseResponse) {
                        mView.hideLoading();
                        // getData() is passed through unchanged; this presenter does no filtering
                        // or null check on the payload.
                        mView.fabuAllClassifySuccess(fabuAllClassifyResponseBaseResponse.getData());
                    }
                }));
    }

    /**
     * Loads the classification list. It always shows the loading indicator, and on failure it only
     * logs and displays the message.
     */
    @Override
    public void fabuClassify() {
        mView.showLoading(null);

        addSubscribe(dataManager.fabuClassify()
                .subscribe(new BaseSubscriber<BaseResponse<List<FabuClassifyResponse>>>() {

                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuClassifyResponse>> fabuClassifyResponseBaseResponse) {
                        mView.hideLoading();
                        mView.fabuClassifySuccess(fabuClassifyResponseBaseResponse.getData());
                    }
                }));
    }

    /**
     * Both ids are forwarded unchanged to dataManager.fabuBrand, and the resulting brand list is
     * passed to fabuBrandSuccess.
     */
    @Override
    public void fabuBrand(String classifyId,String brandClassifyId) {
        mView.showLoading(null);

        addSubscribe(dataManager.fabuBrand(classifyId,brandClassifyId)
                .subscribe(new BaseSubscriber<BaseResponse<List<FabuBrandResponse>>>() {

                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuBrandResponse>> fabuBrandResponseBaseResponse) {
                        mView.hideLoading();
                        mView.fabuBrandSuccess(fabuBrandResponseBaseResponse.getData());
                    }
                }));
    }

    /**
     * Loads the baoxiuqi option list into fabuBaoxiuqiSuccess, using the same show, request, hide
     * pattern as the other lookups.
     */
    @Override
    public void fabuBaoxiuqi() {
        mView.showLoading(null);

        addSubscribe(dataManager.fabuBaoxiuqi()
                .subscribe(new BaseSubscriber<BaseResponse<List<FabuBaoxiuqiResponse>>>() {

                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuBaoxiuqiResponse>> fabuBaoxiuqiResponseBaseResponse) {
                        mView.hideLoading();
                        mView.fabuBaoxiuqiSuccess(fabuBaoxiuqiResponseBaseResponse.getData());
                    }
                }));
    }

    /**
     * Loads the express type list into fabuExpressSuccess, using the same error handling as
     * fabuClassify.
     */
    @Override
    public void fabuExpress() {
        mView.showLoading(null);

        addSubscribe(dataManager.fabuExpress()
                .subscribe(new BaseSubscriber<BaseResponse<List<FabuExpressResponse>>>() {

                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        mView.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<FabuExpressResponse>> fabuExpressResponseBaseResponse) {
                        mView.hideLoading();
                        mView.fabuExpressSuccess(fabuExpressResponseBaseResponse.getData());
                    }
                }));
    }

    /**
     * Loads the province-level address list for getProSuccess.
     */
    @Override
    public void getPro() {
        mView.showLoading(null);

        addSubscribe(dataManager.getPro()
                .subscribe(new BaseSubscriber<BaseResponse<List<ProAddressResponse>>>() {

                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ProAddressResponse>> proAddressResponseBaseResponse) {
                        mView.hideLoading();
                        mView.getProSuccess(proAddressResponseBaseResponse.getData());
                    }
                }));
    }

    /**
     * flag is declared final because the anonymous subscriber captures it. It is handed back
     * unchanged with the city list, so the view can tell which of its requests a given result
     * answers.
     */
    @Override
    public void getCity(String proId, final boolean flag) {
        mView.showLoading(null);

        addSubscribe(dataManager.getCity(proId)
                .subscribe(new BaseSubscriber<BaseResponse<List<ProAddressResponse>>>() {

                    @Override
                    public void onFailure(String message, int status) {
                        mView.hideLoading();
                        LogUtils.e(message);
                        // As in getPro, the failure is shown as a toast rather than through the
                        // view.
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ProAddressResponse>> proAddressResponseBaseResponse) {
                        mView.hideLoading();
                        mView.getCitySuccess(proAddressResponseBaseResponse.getData(),flag);
                    }
                }));
    }
}
