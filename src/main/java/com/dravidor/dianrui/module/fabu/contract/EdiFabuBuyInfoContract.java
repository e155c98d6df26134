/*
 * Pairs a view with a presenter for editing an existing goods posting. Each presenter method
 * starts a request, and the matching view method receives its result. Besides the posting calls,
 * it adds loading a goods record by id and submitting an EditFabuRequest, which have their own
 * callbacks. Address lookups are split into a province list and a city list fetched by id.
 */
package com.dravidor.dianrui.module.fabu.contract;

import com.dravidor.dianrui.model.request.EditFabuRequest;
import com.dravidor.dianrui.model.request.FabuRequest;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.model.response.FabuBaoxiuqiResponse;
import com.dravidor.dianrui.model.response.FabuBrandResponse;
import com.dravidor.dianrui.model.response.FabuClassifyResponse;
import com.dravidor.dianrui.model.response.FabuExpressResponse;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface EdiFabuBuyInfoContract {
    interface View extends IView {
        /**
         * In the presenter shown, a success passes true with code 1, and a failure passes false
         * with the code from the failed request.
         */
        void insertGoodsSuccess(boolean isSuccess, int code);
        void EditinsertGoodsSuccess(boolean isSuccess, int code);
        void fabuAllClassifySuccess(FabuAllClassifyResponse response);
        void fabuClassifySuccess(List<FabuClassifyResponse> datas);
        void fabuBrandSuccess(List<FabuBrandResponse> datas);
        void fabuBaoxiuqiSuccess(List<FabuBaoxiuqiResponse> datas);
        void fabuExpressSuccess(List<FabuExpressResponse> datas);
        void getProSuccess(List<ProAddressResponse> proAddressResponses);
        void getGoodsDetailsSuccess(GoodsDetailsResponse goodsDetailsResponse);
        /**
         * The flag is the one passed to getCity, returned unchanged so the view can tell which
         * call this result belongs to.
         */
        void getCitySuccess(List<ProAddressResponse> proAddressResponses, boolean isUpdataPro);
    }

    interface Presenter extends IPresenter<View> {

        void insertGoods(FabuRequest request);
        void EditinsertGoods(EditFabuRequest request);
        /**
         * When false, the request runs without showing the loading indicator.
         */
        void fabuAllClassify(boolean isShowLoad);
        void fabuClassify();
        void fabuBrand(String categoryId,String brandName);
        void fabuBaoxiuqi();
        void fabuExpress();
        void getPro();
        /**
         * The id selects which cities to fetch. The flag is only carried through to
         * getCitySuccess.
         */
        void getCity(String id,boolean isUpdataPro);
        void getGoodsDetails(String goodsId);
    }
}
