/*
 * Pairs a view with a presenter for posting new goods. Each presenter call starts a request, and
 * the matching view callback receives the result. It covers submitting a FabuRequest, loading the
 * category, brand, baoxiuqi and express option lists, and province and city lookups.
 */
package com.dravidor.dianrui.module.fabu.contract;

import com.dravidor.dianrui.model.request.FabuRequest;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.model.response.FabuBaoxiuqiResponse;
import com.dravidor.dianrui.model.response.FabuBrandResponse;
import com.dravidor.dianrui.model.response.FabuClassifyResponse;
import com.dravidor.dianrui.model.response.FabuExpressResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface FabuBuyInfoContract {
    interface View extends IView {
        /**
         * Reports the outcome of insertGoods as a flag plus a status code.
         */
        void insertGoodsSuccess(boolean isSuccess, int code);
        void fabuAllClassifySuccess(FabuAllClassifyResponse response);
        void fabuClassifySuccess(List<FabuClassifyResponse> datas);
        void fabuBrandSuccess(List<FabuBrandResponse> datas);
        void fabuBaoxiuqiSuccess(List<FabuBaoxiuqiResponse> datas);
        void fabuExpressSuccess(List<FabuExpressResponse> datas);
        void getProSuccess(List<ProAddressResponse> proAddressResponses);
        /**
         * The boolean returns the value given to getCity unchanged.
         */
        void getCitySuccess(List<ProAddressResponse> proAddressResponses, boolean isUpdataPro);
    }

    interface Presenter extends IPresenter<View> {

        void insertGoods(FabuRequest request);
        void fabuAllClassify(boolean isShowLoad);
        void fabuClassify();
        /**
         * Brand results depend on both the category id and the brand name string.
         */
        void fabuBrand(String categoryId,String brandName);
        void fabuBaoxiuqi();
        void fabuExpress();
        void getPro();
        void getCity(String id,boolean isUpdataPro);
    }
}
