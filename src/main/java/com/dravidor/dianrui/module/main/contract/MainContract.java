/*
 * Contract for the main screen's update check: the presenter sends the installed version details,
 * and the view receives the server's update information on success.
 */
package com.dravidor.dianrui.module.main.contract;

import com.dravidor.dianrui.model.response.UpdateApkResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MainContract {

    interface Presenter extends IPresenter<View> {
        void updateApk(String versionName,String versionCode,int versionId);
    }

    interface View extends IView {
        void getUpdateApkInfoSuccess(UpdateApkResponse updateApkResponse);

    }
}
