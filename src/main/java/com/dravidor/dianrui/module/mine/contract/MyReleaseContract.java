/*
 * Declares the contract for a user's published listings: the presenter loads pages, deletes a
 * listing by id and submits a price edit request. The view is told of each result, and the price
 * callback carries the good's id.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.request.PubishEditRequest;
import com.dravidor.dianrui.model.response.MyReleaseResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MyReleaseContract {

    interface View extends IView {
        void getMyReleaseSuccess(boolean isRefresh, int type, MyReleaseResponse data);
        void deleteFabuSuccess();
        void priceModifySuccess(String goods_id);
    }


    interface Presenter extends IPresenter<View> {
        void getMyRelease(boolean isRefresh,int pageSize,int number);
        void deleteFabu(String id);
        void priceModifyGoods(PubishEditRequest request);
    }
}
