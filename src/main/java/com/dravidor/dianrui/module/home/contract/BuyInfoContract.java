/*
 * Pairs the buy-info presenter and view: the presenter requests the top entries or one page of the
 * list for a given position, and the view receives each result.
 */
package com.dravidor.dianrui.module.home.contract;

import com.dravidor.dianrui.model.response.BuyInfoListResponse;
import com.dravidor.dianrui.model.response.BuyInfoTopResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface BuyInfoContract {
    interface Presenter extends IPresenter<View> {
        void getBuyInfoTop();

        /**
         * isRefresh is not sent to DataManager; it comes back unchanged in the view's list
         * callback.
         */
        void getBuyInfoList(boolean isRefresh, int page, int axis_longitude, int axis_latitude);
    }

    interface View extends IView {
        void getBuyInfoList(boolean isRefresh, BuyInfoListResponse response);

        void getBuyInfoTopSuccess(List<BuyInfoTopResponse> response);
    }
}
