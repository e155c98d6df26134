/*
 * MVP contract for the feedback screen: the presenter loads feedback entries and sends new
 * feedback, and the view receives either the loaded list or a send-success callback.
 */
package com.dravidor.dianrui.module.setting.contract;

import com.dravidor.dianrui.model.request.SendFeedeckRequest;
import com.dravidor.dianrui.model.response.FeedeckResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface FeedbackContract {
    interface View extends IView {
        void feedeckSuccess(List<FeedeckResponse> feedeckResponse);

        void sendFeedeckSuccess();
    }

    interface Presenter extends IPresenter<FeedbackContract.View> {
        void feedeck();

        void sendFeedeck(SendFeedeckRequest sendFeedeckRequest);
    }
}
