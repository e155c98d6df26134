/*
 * Declares five filter-data requests keyed by a classify id, each paired one to one with a view
 * callback that receives the parsed response. The presenter starts a request and the view receives
 * its result through the matching success method. Failures are not reported through these
 * callbacks; the presenter implementation sends them to the view's message display instead.
 */
package com.dravidor.dianrui.module.classify.contract;

import com.dravidor.dianrui.model.response.ScreenExpreResponse;
import com.dravidor.dianrui.model.response.ScreenPowerResponse;
import com.dravidor.dianrui.model.response.ScreenResponse;
import com.dravidor.dianrui.model.response.ScreenServiceResponse;
import com.dravidor.dianrui.model.response.ScreenTypeResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface ScreenContract {
    interface View extends IView {
        void getScreenSuccess(ScreenResponse data);
        void getScreenTypeSuccess(ScreenTypeResponse data);
        void getScreenPowerSuccess(ScreenPowerResponse data);
        void getScreenServiceSuccess(ScreenServiceResponse data);
        void getScreenExpreSuccess(ScreenExpreResponse data);
    }

    interface Presenter extends IPresenter<ScreenContract.View> {
        void getScreen(String classifyId);
        void getScreenType(String classifyId);
        void getScreenPower(String classifyId);
        void getScreenService(String classifyId);
        void getScreenExpre(String classifyId);
    }
}
