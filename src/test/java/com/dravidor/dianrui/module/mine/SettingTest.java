/*
 * Robolectric tests of SettingActivity: rows open web pages and screens, cache clearing, logout,
 * and the update check with its download. downloadService builds a DownloadService and registers
 * its binder, so a screen's bindService connects to that instance. A test starts it itself with
 * the intent the screen sent, since Robolectric only records started services. confirmUpdate taps
 * the update row and confirms the dialog. downloadFails and leaveWhileDownloading check that the
 * screen's service connection is unbound exactly once, after a failed download or when the screen
 * is destroyed.
 */
package com.dravidor.dianrui.module.mine;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.mine.ui.SettingActivity;
import com.dravidor.dianrui.module.setting.ui.AccountSecurityActivity;
import com.dravidor.dianrui.module.setting.ui.FeedbackMoreActivity;
import com.dravidor.dianrui.module.updataapk.DownloadProssDialog;
import com.dravidor.dianrui.module.updataapk.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.tap;
import static com.dravidor.dianrui.module.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings rows, log out, update check and download. */
@RunWith(StubServerRunner.class)
public class SettingTest {

    /**
     * Returns the next started activity, or null if the tap started none.
     */
    private static Intent click(SettingActivity a, int id) {
        tap(a.findViewById(id));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void rows_openTheirPages_andClearCache() {
        Steps.freshLogin();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The about, novice and service rows all open web pages, told apart only by the file name
        // at the end of key_url.
        assertTrue(click(a, R.id.act_setting_rl_about_us).getStringExtra("key_url").endsWith("aboutUsAz.html"));
        assertTrue(click(a, R.id.act_setting_rl_xinshou).getStringExtra("key_url").endsWith("novice.html"));
        Intent service = click(a, R.id.act_setting_rl_customer_service_center);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("key_url").endsWith("service.html"));
        assertEquals(AccountSecurityActivity.class.getName(), click(a, R.id.act_setting_rl_account_security).getComponent().getClassName());
        assertEquals(FeedbackMoreActivity.class.getName(), click(a, R.id.act_setting_rl_feedback).getComponent().getClassName());
        tap(a.findViewById(R.id.act_setting_rl_clear_cache));
        // Clearing the cache finishes later, so the test waits for the 清除完成 toast.
        waitUntil(() -> "清除完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logout_clearsServerImPushAndStoredLogin_thenLoginScreen() {
        LoginResponse login = Steps.freshLogin();
        Application app = RuntimeEnvironment.getApplication();
        // An alias is set first so that its clearing by logout can be seen.
        JPushInterface.setAlias(app, 0, login.getAccount());
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(a.findViewById(R.id.iv_login_out));
        // Logout asks for confirmation; only the positive button goes on.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(a::isFinishing);
        assertEquals(LoginNewActivity.class, Steps.next(a));
        assertFalse(DataManager.getInstance().isLogin());
        assertNull(JPushInterface.getAlias(app));
        assertNull(RongIM.getInstance().getCurrentUserInfo());
        // Logout must also clear the user's token on the stub server, which leaves an empty
        // string.
        assertEquals("", state().user(login.getMember_id()).get("token"));
    }

    /** A download service that a screen's update binds to. */
    public static DownloadService downloadService() {
        // Robolectric does not bind real services, so the created instance's binder is registered
        // for DownloadService; a bindService from a screen then gets this very service.
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        return service;
    }

    /**
     * The update check answers later, so the confirm dialog is waited for and its positive button
     * tapped.
     */
    private static ActivityController<SettingActivity> confirmUpdate() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        tap(settings.get().findViewById(R.id.act_setting_ll_updata_apk));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        return settings;
    }

    /** The confirmed download of a file the server lacks fails: that is told, and the service let go once. */
    public static void downloadFails(DownloadService service) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The intent the screen sent to start the download is read here, and used only with its
        // path changed.
        Intent start = shadowOf(app).getNextStartedService();
        // The count before the download lets the check below require exactly one new unbind.
        int unbound = shadowOf(app).getUnboundServiceConnections().size();
        // Pointing the path at a file the server lacks makes it answer 404; onStartCommand is
        // called by hand because the started service does not run by itself.
        service.onStartCommand(start.putExtra("com.dravidor.dianrui.service.extra.APK_PATH", state().root + "apk/none.apk"), 0, 1);
        waitUntil(() -> "下载失败: 服务器返回 404".equals(ShadowToast.getTextOfLatestToast()));
        // the progress is still polled every 100 ms unless the failure ended it
        Thread.sleep(500);
        // Idling after the sleep runs any posted work from the polling, so an extra unbind would
        // show up in the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unbound + 1, shadowOf(app).getUnboundServiceConnections().size());
    }

    /** The screen left while the confirmed download runs lets the service go. */
    public static void leaveWhileDownloading(ActivityController<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // The leave must happen mid-download, so the test waits until the progress dialog shows
        // 正在下载中....
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DownloadProssDialog && "正在下载中...".equals(text(ShadowDialog.getLatestDialog(), R.id.dialog_download_pross_tv_message)));
        int unbound = shadowOf(app).getUnboundServiceConnections().size();
        screen.pause().stop().destroy();
        // Destroying the screen must unbind its service connection exactly once.
        assertEquals(unbound + 1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void update_dialogThenPermissionThenDownloadOfTheServersFile() {
        Application app = RuntimeEnvironment.getApplication();
        // With the storage permission already granted, confirming starts the download without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadService service = downloadService();
        confirmUpdate();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.dravidor.dianrui.service.action.UPDATE_APK", start.getAction());
        // The download path is the stub server's root plus apk/shop-2.0.0.apk, the file the update
        // check points to.
        assertEquals(state().root + "apk/shop-2.0.0.apk", start.getStringExtra("com.dravidor.dianrui.service.extra.APK_PATH"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProssDialog && progress.isShowing());

        service.onStartCommand(start, 0, 1);
        // The progress dialog closes when the download ends, which is what the test waits for.
        waitUntil(() -> !progress.isShowing());
        // The download is saved as update.apk in the app's external downloads directory and must
        // not be empty.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void update_refusedStoragePermissionIsTold() {
        SettingActivity a = confirmUpdate().get();
        // Without a grant, confirming asks for the permission; the test answers that request with
        // a denial.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有获取到存储权限", ShadowToast.getTextOfLatestToast());
        // After the denial a toast is shown and no download service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void update_failedDownloadIsToldAndTheServiceLetGoOnce() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadService service = downloadService();
        confirmUpdate();
        downloadFails(service);
    }

    @Test
    public void update_leavingWhileItDownloadsLetsTheServiceGo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        downloadService();
        leaveWhileDownloading(confirmUpdate());
    }
}
