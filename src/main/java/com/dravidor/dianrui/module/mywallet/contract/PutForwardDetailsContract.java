/*
 * Links the withdrawal list screen to its presenter, which fetches one page per call and returns
 * it together with the isClear flag given in the request, so the view gets back the flag it
 * passed.
 */
package com.dravidor.dianrui.module.mywallet.contract;

import com.dravidor.dianrui.model.response.PutForwardResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface PutForwardDetailsContract {

    interface View extends IView {

        /**
         * 获取提现信息列表回调
         * @param isClear
         * @param putForwardResponse
         */
        void getPutForwardListSuccess(boolean isClear, PutForwardResponse putForwardResponse);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 获取提现列表
         * @param isClear
         * @param page
         */
        void getPutForwardList(boolean isClear, int page);
    }
}
