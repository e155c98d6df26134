/*
 * Settings screen. It shows the image cache size and the app version, opens account, feedback and
 * web pages, clears the Glide disk cache, logs out, and runs an in-app APK update. For an update,
 * a click on the version row asks the presenter for update info. getUpdateApkInfoSuccess then
 * stores the store URL and shows a dialog. A confirm event on EventBus leads, through a storage
 * permission request where needed, to update. update starts and binds DownloadService, and once it
 * is connected, listenProgress polls the binder every 100 ms to drive the progress dialog. apkUrl,
 * flag and localBinder carry state between these steps.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.GlideCacheUtil;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.SystemTool;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.dialog.CommonDialog;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.UpdateApkResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.mine.contract.SettingContract;
import com.dravidor.dianrui.module.mine.presenter.SettingPresenter;
import com.dravidor.dianrui.module.setting.ui.AccountSecurityActivity;
import com.dravidor.dianrui.module.setting.ui.FeedbackMoreActivity;
import com.dravidor.dianrui.module.updataapk.DownloadProssDialog;
import com.dravidor.dianrui.module.updataapk.DownloadService;
import com.dravidor.dianrui.module.updataapk.UpdataAPKDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View{
    @BindView(R.id.act_setting_tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.act_setting_tv_app_version)
    TextView tv_app_version;


    /**
     * Cache helper used both to read the size and to clear it; it stays null if getInstance
     * returned null, and clearCache then builds one.
     */
    private GlideCacheUtil glideCacheUtil;
    /**
     * Request code 5, shared by the permission request, onRequestPermissionsResult and the
     * annotations below; the proxy's switch uses the same number.
     */
    private final int WRITE_SDK_PERMISSION=5;
    /**
     * Store URL from the latest update response; update reads it after the confirm event or the
     * permission grant.
     */
    private String apkUrl;
    /**
     * Last progress read from the binder: 0 to 99 means downloading, 100 or more means done, and
     * -100 means failed.
     */
    private int progress;
    /**
     * Counts failure toasts so the download error text is shown at most once for this activity
     * instance.
     */
    private int isException=0;
    private DownloadProssDialog downloadProssDialog;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_setting;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("设置");
        // EventBus throws if the same subscriber is registered twice, so this guard keeps a
        // repeated init from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        glideCacheUtil=GlideCacheUtil.getInstance();
        if (glideCacheUtil!=null){
            String cache_size = glideCacheUtil.getCacheSize(this);
            tv_cache_size.setText(cache_size);
        }
        // For example, a version name of 1.2.0 is shown as V1.2.0.
        tv_app_version.setText("V"+SystemTool.getAppVersionName(BaseApplication.getContext()));
    }
    @OnClick({R.id.act_setting_ll_updata_apk,R.id.act_setting_rl_about_us,R.id.act_setting_rl_clear_cache,

            R.id.act_setting_rl_xinshou,R.id.act_setting_rl_feedback,R.id.act_setting_rl_account_security,
            R.id.act_setting_rl_customer_service_center,R.id.iv_login_out})
    void clcik(View v){
        Bundle bundle=null;
        switch (v.getId()){
            case R.id.act_setting_rl_account_security://账户安全
                readyGo(AccountSecurityActivity.class);
                break;
            case R.id.act_setting_rl_clear_cache://清理缓存
                clearCache();
                break;
            case R.id.act_setting_ll_updata_apk://app版本更新
                String appVersionName = SystemTool.getAppVersionName(BaseApplication.getContext());
                // The presenter receives a fixed app name plus the installed version name and
                // code; its answer comes back in getUpdateApkInfoSuccess.
                int appVersionCode = SystemTool.getAppVersionCode(BaseApplication.getContext());
                 mPresenter.updateApk("乐意搜",appVersionName,appVersionCode);
                break;
            case R.id.act_setting_rl_about_us://关于我们
                bundle=new Bundle();
                bundle.putString("key_title","关于我们");
                bundle.putString("key_url", "http://m.app.example/h5/html/aboutUsAz.html");
                readyGo(WebViewActivity.class,bundle);
                break;
            case R.id.act_setting_rl_xinshou:
                bundle=new Bundle();
                bundle.putString("key_title","新手指南");
                bundle.putString("key_url","http://m.app.example/h5/html/novice.html");
                readyGo(WebViewActivity.class,bundle);
                break;
            case R.id.act_setting_rl_feedback:
                readyGo(FeedbackMoreActivity.class);

                break;
            case R.id.act_setting_rl_customer_service_center:
                bundle=new Bundle();
                bundle.putString("key_title","客服中心");
                bundle.putString("key_url","http://m.app.example/h5/html/service.html");
                readyGo(WebViewActivity.class,bundle);
                break;
            case R.id.iv_login_out:
                loginOut();
                break;
        }
    }
    /**
     * Shows a loading dialog and clears the Glide disk cache through a callback. On success it
     * hides the dialog, shows a toast and reads the size again so the label shows the emptied
     * cache. On failure it only hides the dialog.
     */
    private void clearCache(){
        showLoading("正在清除");
        if (glideCacheUtil==null){
            glideCacheUtil=new GlideCacheUtil();
        }
        glideCacheUtil.clearImageDiskCache(this, new GlideCacheUtil.ClearListener() {
            @Override
            public void onSuccess() {
                hideLoading();
                showMessage("清除完成");
                tv_cache_size.setText(glideCacheUtil.getCacheSize(SettingActivity.this));
            }

            @Override
            public void onFailure() {
                hideLoading();
            }
        });
    }

    /**
     * Versions are compared by name string only. If the installed name is 1.2.0 and the server
     * sends 1.3.0, the names differ and the update dialog opens; equal names give an up-to-date
     * toast. A null response also reports up to date, and any exception is only logged.
     */
    @Override
    public void getUpdateApkInfoSuccess(UpdateApkResponse updateApkResponse) {
        try {
            if (updateApkResponse!=null){
                String versionName = SystemTool.getAppVersionName(BaseApplication.getContext());
                String newversionName = updateApkResponse.getVersion_name();
                if (!versionName.equals(newversionName)){
                    // apkUrl is assigned only here, before the dialog opens, so the confirm path
                    // that follows can read it.
                    apkUrl = updateApkResponse.getStore_url();
                    // No listener is passed here; the update goes on only when isCanUpdate
                    // receives an update_apk_confirm event.
                    UpdataAPKDialog.showDilogBytwoBtn(this,updateApkResponse.getExplain(),false,newversionName);
                }else {
                    showMessage("当前已是最新版本,不需要更新");
                }
            }else {
                showMessage("当前已是最新版本");
            }
        }catch (Exception e){
            LogUtils.e(e.toString());
        }

    }
    /**
     * 退出登陆
     */
    private void loginOut(){
        // Asks for confirmation first. Only the positive button calls the presenter, whose success
        // returns through loginOutSuccess, and both buttons dismiss the dialog.
        CommonDialog.show(this, "提示", "是否确定退出 ?", "是","否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE://确定
                        mPresenter.loginOut();
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE://取消
                        dialog.dismiss();

                        break;
                }
            }
        });
    }
    /**
     * Clears the stored session, posts a login_out event for other subscribers, then opens the
     * login screen and finishes this one.
     */
    @Override
    public void loginOutSuccess() {
        DataManager.getInstance().logOut();
        EventBus.getDefault().post(new CommonEvent("login_out"));
        readyGoThenKill(LoginNewActivity.class);
    }
    /**
     * Receives every CommonEvent on the default bus, including the login_out event this class
     * posts itself; only the two update tags, matched without regard to case, are acted on.
     */
    @Subscribe
    public void isCanUpdate(CommonEvent event){
        LogUtils.e("cancel=="+event.getTag());
        if (event!=null){
            if ("update_apk_confirm".equalsIgnoreCase(event.getTag())){

                // From Android M on, write storage is a runtime permission, so the download waits
                // for the grant; below M it starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MPermissions.requestPermissions(this, WRITE_SDK_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else {
                    update(apkUrl);
                }

            }else if ("update_apk_cancel".equalsIgnoreCase(event.getTag())){

            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("权限 requestCode== " + requestCode);
        if (requestCode == WRITE_SDK_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            }else {
                update(apkUrl);
            }
        }
    }
    @PermissionGrant(WRITE_SDK_PERMISSION)
    public void requestSdcardSuccess() {
        // Runs after the user grants storage, reusing the URL stored by getUpdateApkInfoSuccess.
        update(apkUrl);
    }
    @PermissionDenied(WRITE_SDK_PERMISSION)
    public void requestSdcardFailed() {
        ToastUtils.showToast("没有获取到存储权限");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister mirrors the registration in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
        // Unsubscribing stops the 100 ms poll, so it no longer touches the dialog or binder after
        // destroy.
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        // Still bound while the progress is polled; the download itself goes on in the service.
        if (localBinder != null && flag) {
            unbindService(mConnection);
        }

    }

    @Override
    public void showLoading(String msg) {
        showWaitDialog(msg);
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
    /**
     * Both are set when the service connects; localBinder is what the poll reads progress and
     * error text from.
     */
    DownloadService downloadService;
    DownloadService.LocalBinder localBinder;
    /**
     * On connect it stores the service and binder and starts polling. On disconnect only the
     * service reference is cleared, and localBinder keeps its value.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadService = ((DownloadService.LocalBinder) service).getService();
            localBinder = (DownloadService.LocalBinder) service;
            listenProgress();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadService = null;
        }
    };

    /**
     * Needs a network connection, and shows the progress dialog at 0 with a connecting message
     * before the service reports anything. The service is both started and bound: starting keeps
     * the download alive after unbinding, and binding gives access to progress. An empty or
     * non-http URL shows an error and closes the dialog.
     */
    private void update(String apkpath){
        LogUtils.e("apkpath=="+apkpath);
        if (!SystemTool.checkNet(this)){
            showMessage("你当前还没联网");
            return;
        }
        if (downloadProssDialog==null){
            downloadProssDialog=new DownloadProssDialog(this, R.style.download_prossdialog_style);
        }
        downloadProssDialog.show();
        downloadProssDialog.setProgress(0,"连接服务器中,请等待...");
        if (!StringUtils.isEmpty(apkpath)&&apkUrl.startsWith("http")){
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction("com.dravidor.dianrui.service.action.UPDATE_APK");
            intent.putExtra("com.dravidor.dianrui.service.extra.APK_PATH", apkpath);
            startService(intent);
            bindService(intent,mConnection, Context.BIND_AUTO_CREATE);

        }else {
            showMessage("服务器信息异常");
            downloadProssDialog.dismiss();
        }

    }
     /**
      * Set true when polling starts and false once progress reaches a final value. It ends the
      * takeWhile and, together with localBinder, decides whether onDestroy unbinds.
      */
     boolean flag=true;
    private Subscription progressSubscription;
    void listenProgress(){
        flag=true;
        // Ticks arrive on a background scheduler, and takeWhile checks the binder there before
        // onNext moves to the main thread to update the dialog. If progress is 100, takeWhile
        // still passes, onNext sets flag false and dismisses the dialog, and the next tick ends
        // the stream; a value above 100 ends it before onNext.
        progressSubscription = Observable.interval(100,TimeUnit.MILLISECONDS)
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return localBinder.getProgress()<=100&&flag==true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e("onError=="+throwable.toString());
                    }

                    @Override
                    public void onNext(Object object) {
                        // Progress is read again here, so it may differ from the value takeWhile
                        // just saw.
                        progress = localBinder.getProgress();

                        LogUtils.e("onNext - progress=="+progress);
                        if (progress<100&&progress>=0){
                            if (downloadProssDialog!=null){
                                downloadProssDialog.show();
                                downloadProssDialog.setProgress(progress,"正在下载中...");
                            }
                        }else if (progress>=100){
                            flag=false;
                            LogUtils.e("下载完成"+flag);
                            dismissDialog();

                        }else if (progress==-100){
                            flag=false;
                            dismissDialog();
                            if (isException==0){
                                isException=isException+1;
                                showMessage(localBinder.getDownloadExceptionInfo());
                            }

                        }
                    }
                });
    }
    /**
     * Tells the binder the download has ended only if a dialog was showing. It drops the dialog so
     * update creates a fresh one next time, then unbinds.
     */
    private void dismissDialog(){
        if (downloadProssDialog!=null){
            downloadProssDialog.dismiss();
            localBinder.setDownloadEnd();
            downloadProssDialog=null;
        }
        unbindService(mConnection);
    }

}
