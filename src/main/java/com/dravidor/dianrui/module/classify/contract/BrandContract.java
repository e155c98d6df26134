/*
 * Pairs the view callback and presenter request for loading a classify's extra classification
 * data; the presenter's request ends in the view's success callback.
 */
package com.dravidor.dianrui.module.classify.contract;

import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface BrandContract {
    interface View extends IView {
        void getGoodsMoreClassifySuccess(GoodsTopClassifyResponse response);
    }

    interface Presenter extends IPresenter<BrandContract.View> {
        void getGoodsMoreClassify(String classify_id);
    }
}
