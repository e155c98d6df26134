/*
 * Declares the shop settings contract: the presenter loads the current shop info and saves an
 * edited request object, and the view is called back with the loaded data or after a successful
 * save.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.request.MyShopInfoResquest;
import com.dravidor.dianrui.model.response.MyShopInfoResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MyShopEditContract {

    interface View extends IView {
        void getMyShopInfoSuccess(MyShopInfoResponse data);
        void saveMyShopInfoSuccess();
    }


    interface Presenter extends IPresenter<View> {
        void getMyShopInfo();
        void setMyShopInfo(MyShopInfoResquest myShopInfoR);
    }
}
