/*
 * Declares the saved-items screen contract: the presenter pages through collected items of a given
 * type, deletes a chosen set by id and type, and starts an order for one good with its
 * specification and quantity. Each step has a matching view callback.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.MyCollectionResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface MyCollectionContract {

    interface View extends IView {
        void getMyCollectionList(boolean isRefresh, MyCollectionResponse data);
        void deleteCollectionSuccess();

        void confirmOrderSuccess(ConfirmOrderResponse data);
    }


    interface Presenter extends IPresenter<View> {
        void getMyCollectionList(boolean isRefresh, int type);
        void deleteCollection(List<String> list, int type);
        void confirmOrder(int goods_id,String specifications,String num);
    }
}
