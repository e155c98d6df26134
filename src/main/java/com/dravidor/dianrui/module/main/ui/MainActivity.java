/*
 * Hosts the main screen. Three tab fragments share one frame, while the message tab is a separate
 * pager of four message lists that is shown in place of that frame. Clicks and event-bus events
 * both go through showTab, which keeps currentTab, the fragment visibility and the selected state
 * of the four bottom labels in step. The presenter's version check answers through
 * getUpdateApkInfoSuccess, which stores the download address in apkUrl and opens a dialog. The
 * dialog's confirm or cancel event then comes back through onCommonEvent, which uses or clears
 * apkUrl.
 */
package com.dravidor.dianrui.module.main.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.SystemTool;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.UpdateApkResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.main.contract.MainContract;
import com.dravidor.dianrui.module.main.presenter.MainPresenter;
import com.dravidor.dianrui.module.message.ui.ChatMessageFragment;
import com.dravidor.dianrui.module.message.ui.FollowMessageFragment;
import com.dravidor.dianrui.module.message.ui.SystemMessageFragment;
import com.dravidor.dianrui.module.message.ui.TransactionMessageFragment;
import com.dravidor.dianrui.module.updataapk.UpdataAPKDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: the tab host (首页, 分类, 消息, 我的) with the publish entry in the middle of the bottom bar.
 * At start it checks for a new version. It answers "cart_to_main" by showing the home tab and
 * "system_message" by showing the system messages.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Tab indices used by showTab and its tag helpers. The message tab has no fragment in the
     * frame, only the pager.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CLASSIFY = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    /**
     * Page titles in pager order. The length of this array is the page count, so it must match the
     * cases in getItem.
     */
    private static final String[] MESSAGE_TITLES = new String[]{"系统消息", "交易消息", "关注", "聊天"};

    @BindView(R.id.act_main_fl_content)
    FrameLayout fl_content;
    @BindView(R.id.act_main_ll_message)
    LinearLayout ll_message;
    @BindView(R.id.act_main_message_tablayout)
    TabLayout message_tablayout;
    @BindView(R.id.act_main_message_pager)
    ViewPager message_pager;
    @BindView(R.id.act_main_tv_home)
    TextView tv_home;
    @BindView(R.id.act_main_tv_classify)
    TextView tv_classify;
    @BindView(R.id.act_main_tv_message)
    TextView tv_message;
    @BindView(R.id.act_main_tv_mine)
    TextView tv_mine;

    /**
     * Starts at -1 so that the first showTab(TAB_HOME) is not skipped by the same-tab check.
     */
    private int currentTab = -1;
    /**
     * Set only when this screen found a new version, so an answer to the dialog of another screen
     * is not taken for its own.
     */
    private String apkUrl;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_main;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // FragmentPagerAdapter keeps the pages it has made in the fragment manager, so getItem is
        // called only for a page that does not exist yet.
        message_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 follow MESSAGE_TITLES; any other position, which in practice is
                // 3, gives the chat list.
                switch (position) {
                    case 0:
                        return new SystemMessageFragment();
                    case 1:
                        return new TransactionMessageFragment();
                    case 2:
                        return new FollowMessageFragment();
                    default:
                        return new ChatMessageFragment();
                }
            }

            @Override
            public int getCount() {
                return MESSAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return MESSAGE_TITLES[position];
            }
        });
        // Makes one tab for each adapter page using getPageTitle, and keeps the selected tab and
        // the current page in sync.
        message_tablayout.setupWithViewPager(message_pager);

        // On first start this makes the home fragment. After a restart, the saved fragment is
        // found by its tag and shown instead.
        showTab(TAB_HOME);

        //检查更新
        mPresenter.updateApk("乐意搜", SystemTool.getAppVersionName(BaseApplication.getContext()),
                SystemTool.getAppVersionCode(BaseApplication.getContext()));
    }

    @OnClick({R.id.act_main_tv_home, R.id.act_main_tv_classify, R.id.act_main_tv_fabu,
            R.id.act_main_tv_message, R.id.act_main_tv_mine})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_main_tv_home:
                showTab(TAB_HOME);
                break;
            case R.id.act_main_tv_classify:
                showTab(TAB_CLASSIFY);
                break;
            // The publish entry leaves currentTab and the label selection unchanged; it only opens
            // another screen.
            case R.id.act_main_tv_fabu:
                readyGo(FabuActivity.class);
                break;
            case R.id.act_main_tv_message:
                showTab(TAB_MESSAGE);
                break;
            case R.id.act_main_tv_mine:
                showTab(TAB_MINE);
                break;
        }
    }

    /**
     * Shows one tab. Home, classify and mine are made the first time they are shown and then only
     * hidden and shown again, so each keeps its page; they are found again by tag after a restart.
     */
    public void showTab(int tab) {
        // Asking for the current tab again does nothing, so a second tap on the same label leaves
        // the fragments and the selection untouched.
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The message tab is left out of this loop. Choosing it hides all three frame fragments,
        // because its pager lives in ll_message instead.
        for (int i : new int[]{TAB_HOME, TAB_CLASSIFY, TAB_MINE}) {
            Fragment fragment = fm.findFragmentByTag(tabTag(i));
            if (i == tab) {
                if (fragment == null) {
                    // The tag is what later calls, and a recreated activity, use to find this
                    // fragment.
                    ft.add(R.id.act_main_fl_content, newTabFragment(i), tabTag(i));
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // Events can arrive while the screen is in the background, after its state is saved.
        ft.commitAllowingStateLoss();

        // The frame and the message area are never visible together. For example, tab 2 hides
        // fl_content and shows ll_message, and any other tab does the opposite.
        fl_content.setVisibility(tab == TAB_MESSAGE ? View.GONE : View.VISIBLE);
        ll_message.setVisibility(tab == TAB_MESSAGE ? View.VISIBLE : View.GONE);
        tv_home.setSelected(tab == TAB_HOME);
        tv_classify.setSelected(tab == TAB_CLASSIFY);
        tv_message.setSelected(tab == TAB_MESSAGE);
        tv_mine.setSelected(tab == TAB_MINE);
    }

    /**
     * For example, tab 1 gives "main_tab_1".
     */
    private static String tabTag(int tab) {
        return "main_tab_" + tab;
    }

    /**
     * Called only for home, classify and mine; any value other than 0 or 1 gives the mine
     * fragment.
     */
    private static Fragment newTabFragment(int tab) {
        switch (tab) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_CLASSIFY:
                return new ClassifyFragment();
            default:
                return new MineFragment();
        }
    }

    /**
     * Delivered on the main thread because the tab branches change views and fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Events without a tag are ignored, because a switch on a null string would throw.
        if (event == null || event.getTag() == null) {
            return;
        }
        switch (event.getTag()) {
            case "cart_to_main": //购物车去逛逛
                showTab(TAB_HOME);
                break;
            case "system_message": //系统消息
                showTab(TAB_MESSAGE);
                // Page 0 is the system message list, following the order in getItem.
                message_pager.setCurrentItem(0);
                break;
            case "update_apk_confirm":
                if (apkUrl != null) {
                    mPresenter.update(apkUrl, this);
                    // Cleared after use so that a second confirm event does not start the update
                    // twice.
                    apkUrl = null;
                }
                break;
            case "update_apk_cancel":
                // Cancel drops the pending address, so a later confirm does nothing.
                apkUrl = null;
                break;
        }
    }

    @Override
    public void getUpdateApkInfoSuccess(UpdateApkResponse updateApkResponse) {
        try {
            // A null response means nothing is done and no dialog is shown.
            if (updateApkResponse != null) {
                String versionName = SystemTool.getAppVersionName(BaseApplication.getContext());
                String newVersionName = updateApkResponse.getVersion_name();
                // The version names are compared for equality only, not ordered, and a null name
                // counts as no update. For example, with 1.2 installed, a reported 1.3 opens the
                // dialog and a reported 1.2 does not.
                if (newVersionName != null && !newVersionName.equals(versionName)) {
                    // apkUrl is stored before the dialog opens, so a confirm event from that
                    // dialog finds the address.
                    apkUrl = updateApkResponse.getStore_url();
                    UpdataAPKDialog.showDilogBytwoBtn(this, updateApkResponse.getExplain(), false, newVersionName);
                }
            }
        } catch (Exception e) {
            // A failure here is only logged, and the main screen carries on without a dialog.
            LogUtils.e(e.toString());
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
}
