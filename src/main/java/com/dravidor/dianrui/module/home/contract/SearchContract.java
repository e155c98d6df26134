/*
 * Pairs the search presenter and view: the presenter asks for the search log, the hot searches, or
 * deletion of the log, and the view gets one success callback for each.
 */
package com.dravidor.dianrui.module.home.contract;

import com.dravidor.dianrui.model.response.SearchResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface SearchContract {
    interface Presenter extends IPresenter<View> {
        void getSearchLog();

        void getSearchHot();

        void deleteSearchLog();

    }

    interface View extends IView {
        void getSearchLogSuccess(List<SearchResponse> response);

        void getSearchHotSuccess(List<SearchResponse> response);

        void deleteSearchLogSuccess();
    }
}
