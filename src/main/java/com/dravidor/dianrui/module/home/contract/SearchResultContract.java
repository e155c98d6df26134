/*
 * Pairs the search-result presenter and view: two paged keyword searches, one for results and one
 * for shops, each answered on the view with the caller's isRefresh flag passed back.
 */
package com.dravidor.dianrui.module.home.contract;

import com.dravidor.dianrui.model.response.QueryShopResponse;
import com.dravidor.dianrui.model.response.SearchResultResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface SearchResultContract {
    interface Presenter extends IPresenter<View> {
        void getSearchResult(boolean isRefresh, String keyword, int page);

        void queryShop(boolean isRefresh, String keyword, int page);
    }

    interface View extends IView {
        /**
         * The response may be null, because the presenter passes null here when a request fails.
         */
        void getSearchResultSuccess(boolean isRefresh, SearchResultResponse response);

        void getQueryShopSuccess(boolean isRefresh, QueryShopResponse response);
    }
}
