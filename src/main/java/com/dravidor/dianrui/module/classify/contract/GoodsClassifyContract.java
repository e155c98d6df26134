/*
 * Declares the view callbacks and presenter requests for a goods classification screen: a goods
 * list, a top classification, and province then city lists. Each presenter request reports back
 * through its matching view callback.
 */
package com.dravidor.dianrui.module.classify.contract;

import com.dravidor.dianrui.model.response.GoodsListResponse;
import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;
import java.util.Map;

public interface GoodsClassifyContract {
    interface View extends IView {
        /**
         * The presenter implementation hands isRefresh back here unchanged from the getGoodsList
         * call.
         */
        void getGoodsListSuccess(GoodsListResponse response, boolean isRefresh);
        void getGoodsTopClassifySuccess(GoodsTopClassifyResponse response);
        void getProSuccess(List<ProAddressResponse> list);
        void getCitySuccess(List<ProAddressResponse> list,boolean isUpdataPro);
    }

    interface Presenter extends IPresenter<View> {
        void getGoodsList(Map<String, String> map, boolean isRefresh);
        void getGoodsTopClassify(String classify_id);
        void getPro();
        void getCity(String proId, boolean isUpdataPro);
    }
}
