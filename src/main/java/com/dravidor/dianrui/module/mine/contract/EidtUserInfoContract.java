/*
 * Links the profile editing screen to its presenter, which fetches the current user info and saves
 * changed fields given as a string map, answering each with its own success callback.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.MyInfoResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.Map;

public interface EidtUserInfoContract {

    interface View extends IView {
        void getMyInfoSuccess(MyInfoResponse data);
        void changeUserInfoSuccess();
    }


    interface Presenter extends IPresenter<View> {
        void getMyInfo();
        void changeUserInfo(Map<String,String>map);
    }
}
