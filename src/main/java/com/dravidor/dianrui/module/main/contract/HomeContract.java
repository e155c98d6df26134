/*
 * Defines the home screen's presenter and view pair, where each of the six presenter requests has
 * one view callback that receives its result. In HomePresenter every one of these callbacks is
 * also invoked with null when its request fails, so a view must treat null as a finished load with
 * no data.
 */
package com.dravidor.dianrui.module.main.contract;

import com.dravidor.dianrui.model.response.HomeAdvanceResponse;
import com.dravidor.dianrui.model.response.HomeBannerResponse;
import com.dravidor.dianrui.model.response.HomeClassifyResponse;
import com.dravidor.dianrui.model.response.HomeGoodsResponse;
import com.dravidor.dianrui.model.response.HomeHotTuijianResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface HomeContract {

    interface Presenter extends IPresenter<View> {

        //首页轮播图
        void getHomeBanner();
        //首页分类
        void getHomeClassify();
        //首页数据
        void getHomeAdvance();
        //首页热卖数据
        void getHomeHotgoods();
        //首页推荐数据
        void getHomeTuijiangoods();
        //首页分类下的分类商品
        void getHomeGoods(int id);

    }

    interface View extends IView {
        void getHomeBannerSuccess(List<HomeBannerResponse> homeBanner);
        void getHomeClassifySuccess(List<HomeClassifyResponse> homeClassify);
        void getHomeAdvanceSuccess(List<HomeAdvanceResponse> homeAdvance);
        void getHomeHotgoodsSuccess(List<HomeHotTuijianResponse> homeHotgoods);
        void getHomeTuijiangoodsSuccess(List<HomeHotTuijianResponse> homeTuijiangoods);
        /**
         * Unlike the other callbacks this one gets a single object, not a list, holding the goods
         * of the category id passed to getHomeGoods.
         */
        void getHomeGoodsSuccess(HomeGoodsResponse homeGoods);

    }
}
