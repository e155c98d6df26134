/*
 * Backs a settings screen with two server calls: an update check for the app package and a logout.
 * Each shows loading, subscribes through addSubscribe, and hides loading in both callbacks. An
 * update result goes to getUpdateApkInfoSuccess and a successful logout to loginOutSuccess.
 */
package com.dravidor.dianrui.module.mine.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.UpdateApkResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.mine.contract.SettingContract;

import javax.inject.Inject;

@SuppressWarnings("all")
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    @Inject
    public SettingPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void updateApk(String packageName, String version, int type) {
        mView.showLoading(null);
        addSubscribe(dataManager.updateApk(packageName, version, type).subscribe(new BaseSubscriber<BaseResponse<UpdateApkResponse>>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<UpdateApkResponse> response) {
                mView.hideLoading();
                mView.getUpdateApkInfoSuccess(response.getData());
            }
        }));
    }

    @Override
    public void loginOut() {
        mView.showLoading(null);
        addSubscribe(dataManager.loginOut().subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                // On failure a fixed text is shown instead of errorMsg, so the cause is only
                // visible in the log.
                mView.showMessage("退出失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mView.hideLoading();
                // Success also shows a fixed text, and it is shown before loginOutSuccess hands
                // control back to the view.
                mView.showMessage("退出成功");
                mView.loginOutSuccess();
            }
        }));
    }
}
