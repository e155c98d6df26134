/*
 * Checks for an app update and drives the APK download. updateApk asks the server for update info
 * and hands it to the view; update, given an APK URL, starts and binds DownloadService. Once
 * bound, listenProgress polls the binder every 100 ms, feeding a progress dialog until the
 * download reaches 100 or reports -100, then dismisses the dialog and unbinds. The flag, activity
 * and binder fields are shared by these steps and by detachView.
 */
package com.dravidor.dianrui.module.main.presenter;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.api.BaseSubscriber;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.SystemTool;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.UpdateApkResponse;
import com.dravidor.dianrui.model.response.base.BaseResponse;
import com.dravidor.dianrui.module.base.present.BasePresenter;
import com.dravidor.dianrui.module.main.contract.MainContract;
import com.dravidor.dianrui.module.updataapk.DownloadProssDialog;
import com.dravidor.dianrui.module.updataapk.DownloadService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Inject
    public MainPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    //更新apk
    @Override
    public void updateApk(String versionName, String versionCode, int versionId) {
        addSubscribe(dataManager.updateApk(versionName,versionCode,versionId).subscribe(new BaseSubscriber<BaseResponse<UpdateApkResponse>>() {
            // An update-check failure is only logged; the view gets no message and no callback.
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtils.e(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<UpdateApkResponse> data) {
                mView.getUpdateApkInfoSuccess(data.getData());
            }
        }));
    }


    private DownloadProssDialog downloadProssDialog;
    DownloadService downloadService;
    /**
     * Set in onServiceConnected; listenProgress and dismissDialog read progress and end state
     * through it, so they can only run after the service has connected.
     */
    DownloadService.LocalBinder localBinder;
    private int progress;

    /**
     * 启动下载服务
     *
     * @param apkUrl
     * @param activity
     */
    public void update(String apkUrl, Activity activity) {
        this.activity = activity;
        LogUtils.e("apkpath==" + apkUrl);
        if (SystemTool.checkNet(activity)) {
            if (downloadProssDialog == null) {
                downloadProssDialog = new DownloadProssDialog(activity, R.style.download_prossdialog_style);
            }
            downloadProssDialog.show();
            downloadProssDialog.setProgress(0, "连接服务器中,请等待...");

            // Only URLs starting with http, which includes https, start a download; anything else
            // shows a server error and closes the dialog.
            if (!StringUtils.isEmpty(apkUrl) && apkUrl.startsWith("http")) {
                Intent intent = new Intent(activity, DownloadService.class);
                intent.setAction("com.dravidor.dianrui.service.action.UPDATE_APK");
                intent.putExtra("com.dravidor.dianrui.service.extra.APK_PATH", apkUrl);
                // Started and then bound: startService lets the download run on its own, while the
                // binding gives access to progress, and BIND_AUTO_CREATE creates the service if it
                // is not yet running.
                activity.startService(intent);

                //绑定服务 请求数据
                activity.bindService(intent, mConnection, Service.BIND_AUTO_CREATE);

            } else {
                mView.showMessage("服务器信息异常");
                downloadProssDialog.dismiss();
                return;
            }
        } else
            mView.showMessage("你当前还没联网");

    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadService = ((DownloadService.LocalBinder) service).getService();
            localBinder = ((DownloadService.LocalBinder) service);
            listenProgress();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadService = null;
        }
    };
    /**
     * Cleared when polling should stop, whether the download finished or failed; detachView reads
     * it to tell whether the service is still bound.
     */
    boolean flag = true;
    /**
     * Counts failure messages already shown so the download error appears at most once, even if a
     * later tick also sees -100.
     */
    private int isException = 0;

    void listenProgress() {
        flag = true;
        // Polls every 100 ms; the stream completes on the first tick where progress exceeds 100 or
        // flag is false, so a tick already in flight may still reach onNext once after flag is
        // cleared.
        addSubscribe(Observable.interval(100, TimeUnit.MILLISECONDS).takeWhile(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long tick) {
                return localBinder.getProgress() <= 100 && flag;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                LogUtils.e("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("onError==" + e.toString());
            }

            @Override
            public void onNext(Object o) {
                // Example: progress 42 updates the dialog to 42; 100 or more ends polling and
                // closes the dialog; -100 marks a failed download; other negative values are
                // ignored and polling continues.
                progress = localBinder.getProgress();
                if (progress < 100 && progress >= 0) {
                    LogUtils.e("onNext - progress==" + progress);
                    if (downloadProssDialog != null) {
                        downloadProssDialog.show();
                        downloadProssDialog.setProgress(progress, "正在下载中...");
                    }

                } else if (progress >= 100) {
                    LogUtils.e("onNext - progress==" + progress);
                    flag = false;
                    LogUtils.e("下载完成" + flag);
                    dismissDialog();
                } else if (progress == -100) {
                    // A failed download stops polling and closes the dialog just like a finished
                    // one, then shows the service's error text.
                    LogUtils.e("onNext - progress == -100");
                    flag = false;
                    dismissDialog();
                    //标记弹出异常信息 退出检测
                    if (isException == 0) {
                        isException += 1;
                        mView.showMessage(localBinder.getDownloadExceptionInfo());
                    }

                }

            }
        }));

    }

    private Activity activity;

    /**
     * setDownloadEnd runs only while a dialog exists, but unbinding happens on every call; Android
     * throws IllegalArgumentException when unbinding a connection that is not bound.
     */
    private void dismissDialog() {
        if (downloadProssDialog != null) {
            downloadProssDialog.dismiss();
            localBinder.setDownloadEnd();
            downloadProssDialog = null;
        }
        activity.unbindService(mConnection);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Still bound while the progress is polled; the download itself goes on in the service.
        if (localBinder != null && flag) {
            // Skipped when flag is false because dismissDialog has already unbound, and a second
            // unbind would throw.
            activity.unbindService(mConnection);
        }
    }
}
