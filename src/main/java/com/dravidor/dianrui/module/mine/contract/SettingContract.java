/*
 * Declares the settings screen contract: the presenter logs out and checks for an app update from
 * an app name, assets name and version code, and the view receives the logout result or the update
 * details.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.UpdateApkResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface SettingContract {

    interface View extends IView {

        void loginOutSuccess();
         void getUpdateApkInfoSuccess(UpdateApkResponse response );
    }


    interface Presenter extends IPresenter<View> {
        void loginOut();

        void updateApk( String appName, String assetsName, int versionCode);
    }
}
