/*
 * Loads category lists for the category screen through DataManager and reports them to the view.
 * Each request shows a loading indicator first and hides it in both the success and the failure
 * callback, so every show is matched by one hide.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;

import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.ClassifyResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.main.contract.ClassifyContract;

import java.util.List;

import javax.inject.Inject;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.View> implements ClassifyContract.Presenter {
    @Inject
    public ClassifyPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getClassify() {
        mView.showLoading(null);
        addSubscribe(dataManager.getClassify().subscribe(new BaseSubscriber<BaseResponse<List<ClassifyResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<ClassifyResponse>> data) {
                mView.hideLoading();
                mView.getClassifySuccess(data.getData());
            }
        }));
    }

    @Override
    public void getClassifyTwo(int id) {
        mView.showLoading(null);
        // Same flow as getClassify but for the second-level list under the given category id; the
        // result goes to getClassifyTwoSuccess.
        addSubscribe(dataManager.getClassifyTwo(id).subscribe(new BaseSubscriber<BaseResponse<List<ClassifyResponse>>>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.hideLoading();
                LogUtils.e(errorMsg);
                mView.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<ClassifyResponse>> data) {
                mView.hideLoading();
                mView.getClassifyTwoSuccess(data.getData());
            }
        }));
    }
}
