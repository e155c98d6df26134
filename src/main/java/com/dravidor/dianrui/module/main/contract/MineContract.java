/*
 * Contract for the personal page header: getMyTopInfo loads the data, and the view receives it, or
 * null when the request fails.
 */
package com.dravidor.dianrui.module.main.contract;

import com.dravidor.dianrui.model.response.MyTopInfoResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MineContract {

    interface Presenter extends IPresenter<View> {
        void getMyTopInfo();
    }

    interface View extends IView {
        void getMyTopInfoSuccess(MyTopInfoResponse myTopInfo);

    }
}
