/*
 * Declares the shop page contract: the presenter loads the shop's details and its goods list and
 * sends follow actions by shop id and type. The view gets one callback per result: shop data,
 * goods list or a successful follow.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.MyShopGoodsResponse;
import com.dravidor.dianrui.model.response.MyShopResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MyShopContract {

    interface View extends IView {


        void getMyShopDataSuccess(MyShopResponse data);
        void getMyShopGoodsListSuccess(MyShopGoodsResponse data);

        void attentionSuccess();
    }


    interface Presenter extends IPresenter<MyShopContract.View> {

        void getMyShopData(String id,String token, boolean isRefreshToken);

        void getMyShopGoodsList(String id,String shopId);
        void attention(String shopId,int type);
    }
}
