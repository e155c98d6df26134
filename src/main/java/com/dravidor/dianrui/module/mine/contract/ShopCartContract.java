/*
 * Declares the cart screen contract. The presenter loads the cart as a list of shops and removes,
 * collects or orders goods. Removal and ordering take goods entries, while collecting takes goods
 * ids with a type. The view receives the cart list, a collect result and an order result.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.GoodsCollectResponse;
import com.dravidor.dianrui.model.response.ShoppingCartResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface ShopCartContract {

    interface View extends IView {
        void getShoppingCartListSuccess(List<ShoppingCartResponse> data);
        void goodsCollectSuccess(GoodsCollectResponse data);
        void confirmOrderSuccess(ConfirmOrderResponse data);
    }


    interface Presenter extends IPresenter<View> {
        void getShoppingCartList();
        void deleteCart(List<ShoppingCartResponse.DataBean> cartGoods);
        void collectionCart(List<Integer>goodsIds,int type);
        void confirmOrder(List<ShoppingCartResponse.DataBean> cartGoods);
    }
}
