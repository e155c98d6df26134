/*
 * Declares the followers screen contract: the presenter loads paged lists of fans or of followed
 * users and follows a user by type, while the view receives each page with its refresh flag.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.MyFansResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MyFansContract {

    interface View extends IView {
        void getDataSuccess(boolean isRefresh, MyFansResponse data);

        void attentionSuccess();
    }


    interface Presenter extends IPresenter<View> {
        void getMyFansList(boolean isRefresh,int pageSize,int number);
        void getMyAttentionList(boolean isRefresh,int pageSize,int number);
        void attention(String userId,int type);
    }
}
