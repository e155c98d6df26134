/*
 * Pairs a chat message loader with its view. The presenter takes a page number and a refresh flag,
 * and the view receives the response along with that same flag.
 */
package com.dravidor.dianrui.module.message.contract;

import com.dravidor.dianrui.model.response.ChatMessageResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface ChatMessageContract {

    interface View extends IView {

        /**
         * Also called on failure, with a null response.
         */
        void getChatMessageSuccess(ChatMessageResponse response, boolean isRefresh);

    }

    interface Presenter extends IPresenter<View> {

        void getChatMessage(int page, boolean isRefresh);

    }
}
