/*
 * Pairs the goods detail screen's view with its presenter. The presenter starts server requests
 * for details, favorites, cart inserts, orders and follows, and the view receives one callback per
 * kind of success. Menu variants have their own view callbacks so the screen can tell those
 * results apart.
 */
package com.dravidor.dianrui.module.goods.contract;

import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.GoodsCollectResponse;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

/**
 * 商品详情
 */

public interface GoodsDetailsContract {
    interface View extends IView {
        void getGoodsDetailsSuccess(GoodsDetailsResponse response);

        void goodsCollectSuccess(GoodsCollectResponse response);

        void insertShopCartSuccess();
        void MenuinsertShopCartSuccess();

        void confirmOrderSuccess(ConfirmOrderResponse response);
        void MenuconfirmOrderSuccess(ConfirmOrderResponse response);

        /**
         * Called after a follow request succeeds; the presenter shows the server message first.
         */
        void attentionSuccess();
    }

    interface Presenter extends IPresenter<GoodsDetailsContract.View> {
        void getGoodsDetails(String userId);

        void goodsCollect(String goodsId);

        void insertShopCart(String goodsBody, String size, String color);

        void confirmOrder(int goodsId, String goodsName, int goodsNumber, String goodsStandard);

        void attention(String userId, int articleId);

        void collectionCart(List<Integer> favoriteId, int favoriteStatus);
    }
}
