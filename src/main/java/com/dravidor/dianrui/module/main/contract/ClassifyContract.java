/*
 * Pairs the category presenter with its view: the presenter starts the top-level and second-level
 * category loads, and each list result comes back through the matching view callback.
 */
package com.dravidor.dianrui.module.main.contract;

import com.dravidor.dianrui.model.response.ClassifyResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface ClassifyContract {

    interface Presenter extends IPresenter<View> {
        void getClassify();
        void getClassifyTwo(int id);

    }

    interface View extends IView {
        void getClassifySuccess(List<ClassifyResponse> classify);

        void getClassifyTwoSuccess(List<ClassifyResponse> classify);

    }
}
